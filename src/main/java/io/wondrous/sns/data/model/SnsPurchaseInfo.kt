/*
 * Serializable record of a product id and a Long timestamp.
 */
package io.wondrous.sns.data.model

import java.io.Serializable

data class SnsPurchaseInfo(
    val productId: String,
    val timestamp: Long
): Serializable
