package io.wondrous.sns.data.config

/** Which viewers' joining is announced in a broadcast's chat. */
data class JoinNotificationsConfig(
    val isViewerEnabled: Boolean,
    val isBouncerEnabled: Boolean,
    val isTopGifterEnabled: Boolean,
    val isBossVipAnimationsEnabled: Boolean
)
