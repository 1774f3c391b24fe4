/*
 * Records claimed milestones as preference flags under each milestone's flag key. Claim checks and
 * sets the flag under one lock, so callers sharing this instance get true once per milestone;
 * isClaimed reads without the lock.
 */
package app.milestone

import app.chat.turns.EngagementMilestone
import com.aa.swipe.util.AppPreferences

/**
 * [MilestoneClaimer] that persists claim flags in [AppPreferences].
 */
class PrefsMilestoneClaimer(private val prefs: AppPreferences) : MilestoneClaimer {
    private val claimLock = Any()

    override fun claim(milestone: EngagementMilestone): Boolean = synchronized(claimLock) {
        val key = milestone.flagKey()
        if (prefs.isFlagSet(key)) return@synchronized false
        prefs.setFlagTrue(key)
        true
    }

    override fun isClaimed(milestone: EngagementMilestone): Boolean {
        return prefs.isFlagSet(milestone.flagKey())
    }
}
