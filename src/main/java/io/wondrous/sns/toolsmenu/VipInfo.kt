/*
 * Tools-menu item carrying a VIP badge tier, a progress value and an expiration time in millis.
 */
package io.wondrous.sns.toolsmenu

import io.wondrous.sns.data.model.SnsBadgeTier

data class VipInfo(
    val badgeTier: SnsBadgeTier,
    val progress: Float,
    val expirationMillis: Long
) : ToolsMenuItem()
