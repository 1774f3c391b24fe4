/*
 * Asks the vote tracker whether the current swipe count allows an interstitial, then fetches one
 * from the interstitial manager. It calls setVoteCount only when a dialog is actually returned.
 */
package com.aa.swipe.piertopier.domain

import android.content.Context
import androidx.fragment.app.DialogFragment
import com.aa.swipe.ads.SwipeCountManager

class MercuryAdViewFactory(
    private val mercuryFacade: InterstitialManager,
    private val swipeCountManager: SwipeCountManager,
    private val mercuryAdsFacade: VoteTracker,
) : AdDialogFactory {

    override fun createAdDialog(context: Context, onDismiss: () -> Unit): DialogFragment? {
        val voteCount = swipeCountManager.swipeCount.value.toInt()

        if (!mercuryAdsFacade.shouldShow(voteCount)) return null

        // The count is passed only when the tracker reports complete; otherwise -1 is passed.
        val result = mercuryFacade.getPriorityInterstitial(
            context,
            if (mercuryAdsFacade.isComplete()) voteCount else -1,
            onDismiss = onDismiss
        )
        // A null result leaves the tracker's count untouched.
        if (result != null) mercuryAdsFacade.setVoteCount(voteCount)
        return result
    }
}
