/*
 * Parcelable VIP badge settings; every field defaults to off or TIER_NONE, so it can be built with
 * no arguments.
 */
package io.wondrous.sns.data.model

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class SnsVipBadgeSettings(
    val entranceNotificationEnabled: Boolean = false,
    val badgeEnabled: Boolean = false,
    val badgeTier: SnsBadgeTier = SnsBadgeTier.TIER_NONE
) : Parcelable
