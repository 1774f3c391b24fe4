/*
 * Shows the challenge-unlocked bottom sheet on the given fragment manager when the interstitial
 * action runs.
 */
package com.aa.swipe.interstitial

import androidx.fragment.app.FragmentManager
import com.aa.swipe.challenges.challengeunlocked.view.ChallengeUnlockedBottomSheetFragment

/**
 * The fragment manager is captured at construction, so it must still be usable when perform is
 * called later.
 */
class ChallengeUnlockedAction2(
    private val fragmentManager: FragmentManager,
    type: InterstitialType2,
) : InterstitialCallback.InterstitialActionCallback(type) {

    override fun perform() {
        ChallengeUnlockedBottomSheetFragment.show(fragmentManager)
    }
}
