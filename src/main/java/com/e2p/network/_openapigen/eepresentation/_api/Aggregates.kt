/*
 * Serializable holder of three optional bucket lists, for age ranges, distance ranges and intent
 * keys; each list defaults to null when absent.
 */
package com.e2p.network._openapigen.eepresentation._api

import kotlinx.serialization.Serializable

@Serializable
public data class Aggregates @JvmOverloads constructor(
    public val age: List<AggregateRangeBucketOfAgeUnit>? = null,
    public val distance: List<AggregateRangeBucketOfSearchDistanceUnit>? = null,
    public val intent: List<AggregateKeyBucket>? = null
)
