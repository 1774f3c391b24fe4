/*
 * Immutable config with three string sort-order lists, for buttons, overflow and settings, and
 * seven Boolean flags that show or hide individual streamer buttons.
 */
package io.wondrous.sns.broadcast

data class StreamerOverflowConfig(
    val streamerButtonsSortOrder: List<String>,
    val streamerOverflowSortOrder: List<String>,
    val streamerSettingsSortOrder: List<String>,
    val showOverflowBtn: Boolean,
    val showStreamerSettingsBtn: Boolean,
    val showStreamerItemsBtn: Boolean,
    val showChallengesBtn: Boolean,
    val showMuteBtn: Boolean,
    val showGoalsBtn: Boolean,
    val showPollsBtn: Boolean
)
