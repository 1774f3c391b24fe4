/*
 * One-flag value class, nested in MultiGuestConfig as its muteGuest setting.
 */
package io.wondrous.sns.data.config

data class MuteConfig(
    val streamerEnabled: Boolean
)
