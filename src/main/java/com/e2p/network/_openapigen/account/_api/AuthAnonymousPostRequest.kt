package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

/**
 * Request an anonymous session (written from its callers: AuthService, AuthMappers,
 * AuthSessionRepository). Every field but the site code may be left out.
 */
@Serializable
public data class AuthAnonymousPostRequest @JvmOverloads constructor(
    public val siteCode: Int? = null,
    public val clientCode: Int? = null,
    public val trackingId: Int? = null,
    public val bannerId: Int? = null,
    public val promoId: String? = null,
    public val emailId: String? = null,
    public val model: String? = null,
    public val manufacturer: String? = null,
    public val currentToken: String? = null,
    public val previousUserId: String? = null,
    public val timezoneOffset: Int? = null,
    public val deviceCheckToken: String? = null,
)
