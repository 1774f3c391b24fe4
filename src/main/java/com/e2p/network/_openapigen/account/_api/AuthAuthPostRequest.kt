/*
 * Models an authentication POST body as a kotlinx-serializable data class whose fields are all
 * nullable and default to null; @JvmOverloads lets Java callers omit trailing arguments.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
public data class AuthAuthPostRequest @JvmOverloads constructor(
    val siteCode: Int? = null,
    val sid: String? = null,
    val serverId: Int? = null,
    val recaptchaResponse: String? = null,
    val currentToken: String? = null,
    val previousUserId: String? = null,
    val timezoneOffset: Int? = null,
    val deviceCheckToken: String? = null,
    val trackingToken: String? = null,
)
