/*
 * Models the streaks interstitial screen as a sealed state whose subclasses pass their own fields
 * up to the shared base properties, fixing rewardSheetVisibility for each case.
 */
package com.aa.swipe.streaks.interstitial.model

import com.aa.swipe.R
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.network.domains.streaks.model.Reward

sealed class StreaksInterstitialState(
    val reward: Reward? = null,
    val rewardSheetVisibility: Boolean? = null,
    val declineButtonVisibility: Boolean? = null,
    val rewardImageResId: Int = R.drawable.img_icon_play_nifts,
) : MviState() {
    data object Default : StreaksInterstitialState()

    /**
     * Loaded forces rewardSheetVisibility to true and Dismiss to false, while Default leaves every
     * base value null and keeps the default image.
     */
    data class Loaded(
        val streaksReward: Reward? = null,
        val isDeclineButtonVisible: Boolean? = null,
        val rewardImageId: Int = R.drawable.img_icon_play_nifts,
    ) : StreaksInterstitialState(streaksReward, true, isDeclineButtonVisible, rewardImageId)

    data class Dismiss(
        val streaksReward: Reward? = null,
        val isDeclineButtonVisible: Boolean? = null,
        val rewardImageId: Int = R.drawable.img_icon_play_nifts,
    ) : StreaksInterstitialState(streaksReward, false, isDeclineButtonVisible, rewardImageId)
}
