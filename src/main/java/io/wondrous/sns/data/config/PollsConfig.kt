/*
 * Polls settings: an on/off flag, variable pricing with a starting price, and three button order
 * lists that default to the LiveVideoButtons polls sorts.
 */
package io.wondrous.sns.data.config

data class PollsConfig(
    val enabled: Boolean,
    val variablePricingEnabled: Boolean,
    val initialVariablePrice: Int,
    val streamerButtons: List<String> = LiveVideoButtons.POLLS_STREAMER_BUTTONS_DEFAULT_SORT,
    val streamerOverflowButtons: List<String> = LiveVideoButtons.POLLS_STREAMER_OVERFLOW_BUTTONS_DEFAULT_SORT,
    val streamerSettingsSortOrder: List<String> = LiveVideoButtons.POLLS_STREAMER_SETTINGS_BUTTONS_DEFAULT_SORT
)
