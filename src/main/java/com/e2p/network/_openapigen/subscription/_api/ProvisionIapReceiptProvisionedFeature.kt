/*
 * Describes one feature provisioned from an in-app purchase receipt as a kotlinx.serialization
 * model whose fields, except isEnabled, are nullable and default to null, with both dates encoded
 * through InstantSerializer.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.subscription._enum.ProductDuration
import com.e2p.network._openapigen.affinityratecard._enum.ProductFeatureType
import com.e2p.network._openapigen.subscription._enum.ProductUnitType
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Because isEnabled has no default, decoding input that lacks it fails, and every Java overload
 * from JvmOverloads still requires it.
 */
@Serializable
data class ProvisionIapReceiptProvisionedFeature @JvmOverloads constructor(

    val featureType: ProductFeatureType? = null,

    val durationType: ProductDuration? = null,

    val durationUnits: Double? = null,

    val productUnits: Double? = null,

    val productUnitType: ProductUnitType? = null,

    @Serializable(with = InstantSerializer::class)
    val beginDate: Instant? = null,

    @Serializable(with = InstantSerializer::class)
    val endDate: Instant? = null,

    val isEnabled: Boolean

)
