/*
 * Holds a login with the current token, site, timezone and optional device, tracking and reCAPTCHA
 * values for kotlinx serialization.
 */
package com.aa.swipe.network.domains.auth.dto

import kotlinx.serialization.Serializable

/**
 * With default Json settings, serverId is left out of the encoded output while it keeps its
 * default of 1.
 */
@Serializable
data class AuthenticatedLoginDto(
    val isAutoLogin: Boolean,
    val recaptchaResponse: String?,
    val currentToken: String,
    val siteCode: Int,
    val sid: String?,
    val serverId: Int = 1,
    val previousUserId: String?,
    val timezoneOffset: Int,
    val deviceCheckToken: String?,
    val trackingToken: String?,
)
