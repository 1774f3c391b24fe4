/*
 * Serializable product-feature record in which every field defaults to null, so decoding accepts
 * objects that omit any key, and @JvmOverloads lets Java callers drop trailing constructor
 * arguments.
 */
package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.affinityratecard._enum.ProductFeatureType
import kotlinx.serialization.Serializable

@Serializable
data class Feature @JvmOverloads constructor(
    val title: String? = null,
    val subTitle: String? = null,
    val featureType: ProductFeatureType? = null,
    val featureTypeName: String? = null,
    val displayContent: DisplayContent? = null,
)
