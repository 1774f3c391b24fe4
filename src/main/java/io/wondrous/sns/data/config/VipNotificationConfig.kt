/*
 * Groups VIP notification settings: a flag, an optional info link, and unlockable order.
 */
package io.wondrous.sns.data.config

data class VipNotificationConfig(val enabled: Boolean,
                                 val vipInfoLink: String?,
                                 val unlockableOrder: List<VipUnlockable>)
