/*
 * Tells whether a follower blast can be sent, with its expiration in seconds.
 */
package io.wondrous.sns.data.model

data class SnsFollowerBlast(
    val canSendFollowerBlast: Boolean,
    val expirationInSeconds: Int
)
