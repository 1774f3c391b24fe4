package app.milestone

import app.chat.turns.EngagementMilestone

/**
 * Tracks which engagement milestones have already been claimed.
 */
interface MilestoneClaimer {
    /**
     * Atomically marks [milestone] as claimed and returns `true` if this is the first call
     * for that milestone, `false` if it has already been claimed.
     */
    fun claim(milestone: EngagementMilestone): Boolean

    /** Returns `true` if [milestone] has already been claimed. */
    fun isClaimed(milestone: EngagementMilestone): Boolean
}
