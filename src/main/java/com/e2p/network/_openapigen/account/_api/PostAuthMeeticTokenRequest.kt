/*
 * Kotlinx-serializable request body holding one optional token, null by default.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

/**
 * JvmOverloads gives Java callers a no-argument constructor.
 */
@Serializable
public data class PostAuthMeeticTokenRequest @JvmOverloads constructor(
    public val token: String? = null,
)
