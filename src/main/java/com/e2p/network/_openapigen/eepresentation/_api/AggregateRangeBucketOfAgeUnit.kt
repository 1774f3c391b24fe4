/*
 * Serializable range bucket holding a count for the span from from to to, with an optional age
 * unit that goes through AgeUnit's own serializer.
 */
package com.e2p.network._openapigen.eepresentation._api

import com.e2p.network._openapigen.eepresentation._enum.AgeUnit
import kotlinx.serialization.Serializable

/**
 * JvmOverloads also gives Java callers a constructor without unit, which then stays null.
 */
@Serializable
data class AggregateRangeBucketOfAgeUnit @JvmOverloads constructor(
    @Serializable(with = AgeUnit.Serializer::class)
    val unit: AgeUnit? = null,
    val from: Double,
    val to: Double,
    val count: Long
)
