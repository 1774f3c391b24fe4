/*
 * Kotlinx-serializable holder for an id, a verification type and masked contact info; every field
 * is nullable and defaults to null.
 */
package com.e2p.network._openapigen.account._api

@kotlinx.serialization.Serializable
data class AuthTwoFactorGetResponseItem @JvmOverloads constructor(
    public val id: kotlin.String? = null,
    public val verifyType: com.e2p.network._openapigen.account._enum.AuthTwoFactorVerificationType? = null,
    public val maskedContactInfo: kotlin.String? = null,
)
