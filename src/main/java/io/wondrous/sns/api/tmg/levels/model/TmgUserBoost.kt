package io.wondrous.sns.api.tmg.levels.model

import com.google.gson.annotations.SerializedName

/**
 * Represents the current boost for a particular user
 */
data class TmgUserBoost(
    /**
     * Product SKU for current active boost
     */
    @SerializedName("productSku")
    val productSku: String,
    /**
     * Server timestamp
     */
    @SerializedName("serverTimestamp")
    val serverTimestamp: Long,
    /**
     * Expiration timestamp
     */
    @SerializedName("endDate")
    val endDate: Long,
    /**
     * Boost multiplier
     */
    @SerializedName("multiplier")
    val multiplier: Double
)
