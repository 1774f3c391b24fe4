/*
 * Immutable record of a product SKU, a multiplier and two Long time values.
 */
package io.wondrous.sns.data.model.levels

data class Boost(
    val productSku: String,
    val multiplier: Double,
    val serverTimestamp: Long,
    val endDate: Long
)
