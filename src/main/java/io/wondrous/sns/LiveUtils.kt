/*
 * Maps each SnsBadgeTier to a resource id with a when expression that has no else branch, so
 * Kotlin requires it to cover every tier. A tier added later fails to compile here until both
 * functions give it a resource. The tiered values and the TIER_NONE fallback are the only cases.
 */
package io.wondrous.sns

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.aa.swipe.R
import io.wondrous.sns.data.model.SnsBadgeTier

/**
 * Per-tier resources of the VIP settings header: the rank container's background and the tier's name.
 */
object LiveUtils {

    @JvmStatic
    @DrawableRes
    fun getVipSettingsBadgeBackground(badgeTier: SnsBadgeTier): Int = when (badgeTier) {
        SnsBadgeTier.TIER_1 -> R.drawable.sns_vip_settings_header_tier_1_background
        SnsBadgeTier.TIER_2 -> R.drawable.sns_vip_settings_header_tier_2_background
        SnsBadgeTier.TIER_3 -> R.drawable.sns_vip_settings_header_tier_3_background
        SnsBadgeTier.TIER_4 -> R.drawable.sns_vip_settings_header_tier_4_background
        // Without a tier the header falls back to the balloons background instead of a tier
        // background.
        SnsBadgeTier.TIER_NONE -> R.drawable.sns_vip_header_balloons_background
    }

    @JvmStatic
    @StringRes
    fun getVipSettingsVipText(badgeTier: SnsBadgeTier): Int = when (badgeTier) {
        SnsBadgeTier.TIER_1 -> R.string.sns_vip_settings_tier_1
        SnsBadgeTier.TIER_2 -> R.string.sns_vip_settings_tier_2
        SnsBadgeTier.TIER_3 -> R.string.sns_vip_settings_tier_3
        SnsBadgeTier.TIER_4 -> R.string.sns_vip_settings_tier_4
        // With no tier the generic VIP label is shown.
        SnsBadgeTier.TIER_NONE -> R.string.sns_vip_settings_vip
    }
}
