/*
 * Stores, under a single long preference key, the time in milliseconds from the injected Clock at
 * which the badge intro was last shown.
 */
package io.wondrous.sns.verification.badge

import android.content.SharedPreferences
import io.wondrous.sns.preference.LongPreference
import time.Clock

class VerificationBadgeIntroLastSeenPreference(
    preferences: SharedPreferences,
    private val clock: Clock
) : LongPreference(preferences, "verification_badge_intro_last_seen_ms") {

    fun recordSeen() {
        set(clock.currentTimeMillis())
    }
}
