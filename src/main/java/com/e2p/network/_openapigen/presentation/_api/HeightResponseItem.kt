/*
 * Pairs a required height value with an optional unit for serialization.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.eepresentation._enum.HeightUnit
import kotlinx.serialization.Serializable

/**
 * An absent unit leaves it null.
 */
@Serializable
data class HeightResponseItem @JvmOverloads constructor(
    /**
     * The height value.
     */
    val value: Float,
    val unit: HeightUnit? = null,
)
