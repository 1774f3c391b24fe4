/*
 * Serializable pricing snapshot for a package upgrade; renewal price and both flags are required,
 * while the active product, its id and per-unit price may be absent.
 */
package com.e2p.network._openapigen.affinityratecard._api

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmOverloads

//noinspection MissingSerializableAnnotation
@Serializable
data class PackageUpgradeDetails
/**
 * Java callers get overloads that omit defaulted parameters; renewalPrice, isTermChange and
 * isUpgradeWebOnly appear in every one.
 */
@JvmOverloads
constructor(
    val activeVendorProductId: String? = null,
    val renewalPrice: Double,
    val renewalPricePerUnit: Double? = null,
    val activeProduct: VendorProduct? = null,
    val isTermChange: Boolean,
    val isUpgradeWebOnly: Boolean
)
