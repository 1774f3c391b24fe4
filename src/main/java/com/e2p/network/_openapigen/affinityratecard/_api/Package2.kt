/*
 * Holds one package entry for kotlinx serialization: product and plan identifiers, description,
 * term type, unit count and an optional duration.
 */
package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.affinityratecard._enum.TermType
import kotlinx.serialization.Serializable

/**
 * unitCount has no default, so Kotlin callers must pass it and decoding fails when the input lacks
 * it; every other field falls back to null.
 */
@Serializable
data class Package2 @JvmOverloads constructor(

    val productId: String? = null,

    val description: String? = null,

    val termType: TermType? = null,

    val unitCount: Int,

    val duration: TimeSpan? = null,

    val basePlanId: String? = null,

    val subscriptionGroup: String? = null
)
