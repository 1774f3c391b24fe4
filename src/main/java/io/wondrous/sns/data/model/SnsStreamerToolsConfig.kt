/*
 * Feature switches for the streamer tools; every flag defaults to false, so each feature stays off
 * unless it is set explicitly.
 */
package io.wondrous.sns.data.model

data class SnsStreamerToolsConfig(
        val isBlockUsersListEnabled: Boolean = false,
        val isStreamerMonthlyBonusEnabled: Boolean = false,
        val isStreamerBroadcastHistoryEnabled: Boolean = false,
        val isSocialMediaEnabled: Boolean = false,
        val isStreamerDetailsEnabled: Boolean = false,
        val isScheduledShowsEnabled: Boolean = false,
        val isMyDetailsEnabled: Boolean = false,
        val isMyDatesEnabled: Boolean = false
)
