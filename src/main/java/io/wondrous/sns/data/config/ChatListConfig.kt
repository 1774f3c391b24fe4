package io.wondrous.sns.data.config

/**
 * The chat list's indicators.
 */
interface ChatListConfig {
    val matchBadgeEnabled: Boolean

    val yourTurnIndicatorEnabled: Boolean
}
