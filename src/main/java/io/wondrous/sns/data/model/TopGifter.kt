package io.wondrous.sns.data.model

/**
 * One of a streamer's top gifters on the streamer's leaderboard (no file held this class; written
 * from StreamerProfile.leaderboardItems and the top fans view, which show the gifter's photo).
 */
data class TopGifter(val user: Profile)
