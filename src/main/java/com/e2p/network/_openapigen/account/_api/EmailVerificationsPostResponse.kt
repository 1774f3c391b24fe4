/*
 * The reply to starting an email verification: a masked credential and the seconds until expiry,
 * either of which may be absent.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
public data class EmailVerificationsPostResponse @JvmOverloads constructor(
    public val maskedCredential: String? = null,
    public val secondsToExpire: Int? = null,
)
