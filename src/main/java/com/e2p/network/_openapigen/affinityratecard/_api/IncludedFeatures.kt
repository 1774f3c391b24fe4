/*
 * Holds one included product feature as an immutable serializable value, with optional type, name
 * and frequency fields plus two required flags.
 */
package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.affinityratecard._enum.ProductFeatureType
import kotlinx.serialization.Serializable

/**
 * isUnlimited and isRecurring have no defaults, so decoding fails when either is absent, and every
 * overloaded constructor requires both.
 */
@Serializable
data class IncludedFeatures @JvmOverloads constructor(
    val featureType: ProductFeatureType? = null,
    val featureTypeName: String? = null,

    val frequencyDays: Int? = null,
    val frquencyQuantity: Int? = null,
    val isUnlimited: Boolean,

    val isRecurring: Boolean,
)
