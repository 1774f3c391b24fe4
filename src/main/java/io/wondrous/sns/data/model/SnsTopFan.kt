package io.wondrous.sns.data.model

/**
 * A fan of a streamer in a battle: who (user id and details), whether they sent diamonds, and the
 * score that orders the fans (higher first; 0 where the server sends none).
 */
data class SnsTopFan(
    val userId: String,
    val hasRecievedDiamonds: Boolean,
    val userDetails: SnsUserDetails,
    val score: Long = 0,
)
