/*
 * Serializable bucket pairing a numeric range, from and to, with its count, optionally tagged with
 * the distance unit of the bounds.
 */
package com.e2p.network._openapigen.eepresentation._api

import com.e2p.network._openapigen.eepresentation._enum.SearchDistanceUnit
import kotlinx.serialization.Serializable

@Serializable
public data class AggregateRangeBucketOfSearchDistanceUnit @JvmOverloads constructor(
    public val unit: SearchDistanceUnit? = null,
    public val from: Double,
    public val to: Double,
    public val count: Long
)
