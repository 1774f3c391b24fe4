/*
 * Holds the reply to a phone-number put request: user id, token, login-disabled status and
 * verification checks, decoded through kotlinx serialization.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.account._enum.LoginDisabledStatus

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a JSON reply that leaves out a key still decodes, with that
 * property set to null.
 */
@Serializable
public data class AuthPhoneNumberPutResponse @JvmOverloads constructor(
    /**
     * The encryptedUserId of the logged in user.
     */
    public val encryptedUserId: String? = null,
    /**
     * The auth token.
     */
    public val token: String? = null,
    public val loginDisabled: LoginDisabledStatus? = null,
    public val verifications: List<VerificationCheck>? = null,
)
