/*
 * Turns a photo count into RequirementMet once it reaches the configured minimum, otherwise into
 * the slots left under maxItems.
 */
package com.aa.swipe.v3.onboarding.domain.usecase

import app.telmelix.defaults.FeedConfig
import com.app.swipe.main.AppPreferences

class PhotoUploadSlotsUseCase(
    private val appConfiguration: AppPreferences,
    private val photoUploadConfiguration: FeedConfig
) {

    fun getRemainingPhotoSlots(existingPhotoCount: Int): PhotoUploadAvailability {
        return if (existingPhotoCount >= appConfiguration.onboardingMinimumPhotosRequired.value) {
            PhotoUploadAvailability.RequirementMet
        } else {
            val remaining = photoUploadConfiguration.maxItems - existingPhotoCount
            // Clamped at zero, e.g. maxItems 6, minimum 9 and 8 photos gives 6 - 8 = -2, reported
            // as Available(0).
            PhotoUploadAvailability.Available(count = remaining.coerceAtLeast(0))
        }
    }
}
