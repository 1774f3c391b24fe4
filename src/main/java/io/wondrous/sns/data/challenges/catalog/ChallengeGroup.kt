package io.wondrous.sns.data.challenges.catalog

/** Who a challenge is for: the streamer or the viewers. */
enum class ChallengeGroup { STREAMER, VIEWER, UNKNOWN }
