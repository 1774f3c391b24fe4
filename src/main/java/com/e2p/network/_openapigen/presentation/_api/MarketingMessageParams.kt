/*
 * Serializable holder for two optional text fields, each null when left out.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

@Serializable
public data class MarketingMessageParams @JvmOverloads constructor(
    val ctaText: String? = null,
    val fromUrl: String? = null,
)
