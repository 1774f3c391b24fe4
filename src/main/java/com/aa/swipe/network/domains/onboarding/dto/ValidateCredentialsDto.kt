/*
 * Serializable credentials payload with a required site code plus a handle, email and password
 * that are each optional and null by default.
 */
package com.aa.swipe.network.domains.onboarding.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The name property is written and read under the key "handle".
 */
@Serializable
data class ValidateCredentialsDto(
    val siteCode: Int,
    @SerialName("handle") val name: String? = null,
    val email: String? = null,
    val password: String? = null
)
