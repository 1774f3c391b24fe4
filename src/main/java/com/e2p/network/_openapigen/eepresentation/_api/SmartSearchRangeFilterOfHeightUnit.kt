/*
 * Holds a height range filter for smart search: min and max bounds, an optional unit and a
 * dealbreaker flag.
 */
package com.e2p.network._openapigen.eepresentation._api

import com.e2p.network._openapigen.eepresentation._enum.HeightUnit
import kotlinx.serialization.Serializable

/**
 * When decoding, min, max and isDealbreaker must be present, while a missing unit becomes null.
 */
@Serializable
public data class SmartSearchRangeFilterOfHeightUnit @JvmOverloads constructor(
    public val unit: HeightUnit? = null,
    public val min: Double,
    public val max: Double,
    public val isDealbreaker: Boolean,
)
