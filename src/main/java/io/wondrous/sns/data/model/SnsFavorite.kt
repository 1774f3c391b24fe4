package io.wondrous.sns.data.model

/**
 * A broadcaster's followers as they change during a broadcast (the module's SNSFavorite record; no
 * file held this class, written from BroadcastRepository and the Parse model).
 */
data class SnsFavorite(val totalFollowers: Int, val lifetimeFollowers: Int)
