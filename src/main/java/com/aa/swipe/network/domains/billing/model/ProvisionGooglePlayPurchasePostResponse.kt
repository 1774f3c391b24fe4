/*
 * Serializable provisioning response holding the added features, which may be null rather than
 * empty.
 */
package com.aa.swipe.network.domains.billing.model

import kotlinx.serialization.Serializable

@Serializable
data class ProvisionGooglePlayPurchasePostResponse(
    val addedFeatures: List<ProvisionGooglePlayPurchaseProvisionedFeature>?,
) {

    companion object
}
