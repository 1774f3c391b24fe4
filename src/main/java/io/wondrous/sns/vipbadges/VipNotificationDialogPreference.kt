/*
 * Saves a badge tier as its integer level in SharedPreferences, under a key that includes the user
 * id so each user keeps a separate value.
 */
package io.wondrous.sns.vipbadges

import android.content.SharedPreferences
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.preference.BasePreference

class VipNotificationDialogPreference(preferences: SharedPreferences, userId: String)
    : BasePreference<SnsBadgeTier>(preferences, "vip_notification_dialog_viewed:$userId") {

    override fun get(): SnsBadgeTier {
        // A missing key reads as TIER_NONE's level, and fromLevel turns it back into a tier.
        return SnsBadgeTier.fromLevel(preferences.getInt(key, SnsBadgeTier.TIER_NONE.tier))
    }

    override fun set(value: SnsBadgeTier) {
        preferences.edit().putInt(key, value.tier).apply()
    }
}
