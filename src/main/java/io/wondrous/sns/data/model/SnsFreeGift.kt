package io.wondrous.sns.data.model

/**
 * A free gift a viewer received in a broadcast (the module's SNSFreeGift record; no file held this
 * class, written from BroadcastRepository and the Parse model): the gift's product, its order and payload.
 */
data class SnsFreeGift(val productId: String?, val orderId: String?, val payload: Map<String, Any?>?)
