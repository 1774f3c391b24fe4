package com.aa.swipe.piertopier.domain

import com.app.swipe.main.AppPreferences
import com.elvodex.network.id.SessionStore
import abtest.AbTest

class MercuryAdPolicy(
    private val userIdProvider: SessionStore,
    private val appConfiguration: AppPreferences,
) : VoteTracker {

    val voteThreshold: Int get() = appConfiguration.dockerSwipeInterval.value
    private val interval = 20

    companion object {
        private const val MAX_ADS_PER_SESSION = 5
    }

    private var adsShownCount = 0
    private var lastAdShownAtCount = -1 // -1 = no interstitial shown yet

    /** Vote count below which no ad is shown; -1 when not deferred. */
    private var deferredUntilVote = -1

    /** Blocked before the first interstitial. */
    @Synchronized
    override fun isVotingOpen(): Boolean =
        isComplete() && lastAdShownAtCount >= 0

    /**
     * Record that an interstitial is shown at [voteCount].
     */
    @Synchronized
    override fun setVoteCount(voteCount: Int) {
        // Recording a shown ad also clears any deferral set by setCurrentVote.
        lastAdShownAtCount = voteCount
        adsShownCount++
        deferredUntilVote = -1
    }

    override fun isComplete(): Boolean {
        return AbTest.MercurySupplementalAds.isEnabledFor(userIdProvider.getUserId())
    }

    /**
     * Check if we should show an interstitial at the given vote count.
     */
    @Synchronized
    override fun shouldShow(voteCount: Int): Boolean {
        if (voteCount < voteThreshold) return false
        // deferredUntilVote is -1 when not deferred, so this check passes for any non-negative
        // vote.
        if (voteCount < deferredUntilVote) return false
        if (adsShownCount >= MAX_ADS_PER_SESSION) return false

        // First interstitial can show as soon as threshold is reached
        if (lastAdShownAtCount < 0) return true

        // Only the first ad skips this experiment check; every later ad needs it enabled.
        if (!isComplete()) return false

        // Next interstitial: every [interval] votes from last ad trigger
        return voteCount >= lastAdShownAtCount + interval
    }

    /**
     * Defers showing an ad until a vote after [currentVote].
     */
    @Synchronized
    override fun setCurrentVote(currentVote: Int) {
        // Example: currentVote 12 blocks vote 12 and allows vote 13 onward.
        deferredUntilVote = currentVote + 1
    }

    /** Reset session state. */
    @Synchronized
    override fun clear() {
        lastAdShownAtCount = -1
        adsShownCount = 0
        deferredUntilVote = -1
    }
}
