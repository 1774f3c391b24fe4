/*
 * Either a count of open upload slots or a met-requirement marker.
 */
package com.aa.swipe.v3.onboarding.domain.usecase

sealed class PhotoUploadAvailability {
    data class Available(val count: Int) : PhotoUploadAvailability()
    data object RequirementMet : PhotoUploadAvailability()
}
