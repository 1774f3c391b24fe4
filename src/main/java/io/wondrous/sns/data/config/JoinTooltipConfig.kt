package io.wondrous.sns.data.config

/** The next guest join tooltip: whether it is shown, and at most once per intervalInMin minutes. */
data class JoinTooltipConfig(
    val enabled: Boolean,
    val intervalInMin: Int,
)
