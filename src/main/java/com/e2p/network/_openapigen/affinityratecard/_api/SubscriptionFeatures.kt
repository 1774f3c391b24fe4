/*
 * Response body of the features endpoint; a field missing from the JSON decodes as null.
 */
package com.e2p.network._openapigen.affinityratecard._api

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionFeatures(
    val features:  List<RateCardTypeFeature>? = null,
    val callToActionText: RateCardTypeFeatureItem? = null,
)
