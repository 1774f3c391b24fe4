/*
 * Describes one feature granted by a provisioned Google Play purchase as a kotlinx.serialization
 * model, with custom serializers for its enum and Instant fields.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.subscription._enum.ProductDuration
import com.e2p.network._openapigen.affinityratecard._enum.ProductFeatureType
import com.e2p.network._openapigen.subscription._enum.ProductUnitType
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Every field except isEnabled defaults to null, so JSON lacking them still decodes; isEnabled has
 * no default, so decoding fails without it and every Java overload must pass it.
 */
@Serializable
data class ProvisionGooglePlayPurchaseProvisionedFeature @JvmOverloads constructor(
    @Serializable(with = ProductFeatureType.Serializer::class)
    val featureType : ProductFeatureType? = null,

    @Serializable(with = ProductDuration.Serializer::class)
    val durationType : ProductDuration? = null,

    val durationUnits : Double? = null,

    val productUnits : Double? = null,

    @Serializable(with = ProductUnitType.Serializer::class)
    val productUnitType : ProductUnitType? = null,

    @Serializable(with = InstantSerializer::class)
    val beginDate : Instant? = null,

    @Serializable(with = InstantSerializer::class)
    val endDate : Instant? = null,

    val isEnabled : Boolean
)
