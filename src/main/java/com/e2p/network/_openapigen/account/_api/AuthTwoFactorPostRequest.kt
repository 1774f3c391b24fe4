/*
 * Kotlinx-serializable request holding an id, a source type and a return URL; all fields default
 * to null, so Java callers may omit them.
 */
package com.e2p.network._openapigen.account._api

@kotlinx.serialization.Serializable
data class AuthTwoFactorPostRequest @JvmOverloads constructor(
    public val id: kotlin.String? = null,
    public val sourceType: com.e2p.network._openapigen.account._enum.AuthTwoFactorSourceType? = null,
    public val returnUrl: kotlin.String? = null,
)
