package com.e2p.network._openapigen.subscription._api

import kotlinx.serialization.Serializable

/**
 * The features a provisioned Google Play purchase added; absent decodes as null.
 */
@Serializable
data class ProvisionGooglePlayPurchasePostResponse @JvmOverloads constructor(
    val addedFeatures: List<ProvisionGooglePlayPurchaseProvisionedFeature>? = null,
)
