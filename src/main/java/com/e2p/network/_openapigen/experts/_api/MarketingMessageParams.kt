/*
 * Serializable holder for two optional strings, each defaulting to null.
 */
package com.e2p.network._openapigen.experts._api

import kotlinx.serialization.Serializable

/**
 * JvmOverloads gives Java callers constructors that omit trailing arguments.
 */
@Serializable
public data class MarketingMessageParams @JvmOverloads constructor(
    public val ctaText: String? = null,
    public val fromUrl: String? = null,
)
