package io.wondrous.sns.feed2

/**
 * Carries the follow state of a user shown as a feed suggestion.
 */
data class LiveFeedSuggestionFollowEvent(val userId: String, val isFollowed: Boolean)
