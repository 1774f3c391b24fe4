/*
 * Pairs an integer shoutout price with a product id string.
 */
package io.wondrous.sns.data.model

data class ShoutoutConfig(val price: Int, val productId: String)
