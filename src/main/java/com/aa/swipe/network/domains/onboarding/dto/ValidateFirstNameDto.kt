/*
 * Serializable payload pairing a first name with a site code; both fields are required.
 */
package com.aa.swipe.network.domains.onboarding.dto

import kotlinx.serialization.Serializable

@Serializable
data class ValidateFirstNameDto(
    val firstName: String,
    val siteCode: Int
)
