/*
 * Kotlinx-serializable payload in which siteCode is required and the other three fields may be
 * null.
 */
package com.aa.swipe.network.domains.auth.dto

import kotlinx.serialization.Serializable

@Serializable
data class ResetPasswordDto(
    val email: String?,
    val siteCode: Int,
    val previousUserId: String?,
    val timezoneOffset: Int?
)
