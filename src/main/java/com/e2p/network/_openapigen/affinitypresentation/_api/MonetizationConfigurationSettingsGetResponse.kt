/*
 * Serializable response holding lists of feature types and rate-card types, where each list and
 * each element may be null.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinityratecard._enum.ProductFeatureType
import com.e2p.network._openapigen.affinitypresentation._enum.RequestedRateCardType
import kotlinx.serialization.Serializable

/**
 * Both lists default to null, so an instance can be built with no arguments.
 */
@Serializable
data class MonetizationConfigurationSettingsGetResponse @JvmOverloads constructor(
  val featureTypes:List<ProductFeatureType?>?=null,
  val rateCardTypes:List<RequestedRateCardType?>?=null
)
