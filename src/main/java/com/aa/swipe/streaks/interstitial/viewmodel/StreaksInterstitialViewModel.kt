package com.aa.swipe.streaks.interstitial.viewmodel

import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.streaks.model.Reward
import com.aa.swipe.network.domains.streaks.model.RewardActionType
import com.aa.swipe.streaks.interstitial.model.StreaksInterstitialAction
import com.aa.swipe.streaks.interstitial.model.StreaksInterstitialCommand
import com.aa.swipe.streaks.interstitial.model.StreaksInterstitialState
import com.aa.swipe.util.AppPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Drives the streaks interstitial. With a reward (learning-mode drawer) the sheet shows that reward;
 * without one (deck mode) it is the daily streaks intro, marked shown on initialize and completed
 * once claimed.
 */
@HiltViewModel
class StreaksInterstitialViewModel @Inject constructor(
    private val prefs: AppPreferences,
) : MviViewModel<StreaksInterstitialState>(StreaksInterstitialState.Default) {

    fun initialize(reward: Reward?) {
        if (reward == null) {
            prefs.setStreaksIntroInterstitialShown(true)
        }
        // The decline button shows only when the reward brings its own decline copy.
        updateState(
            StreaksInterstitialState.Loaded(
                streaksReward = reward,
                isDeclineButtonVisible = reward?.declineCtaText != null,
            ),
        )
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            StreaksInterstitialAction.ClaimTapped -> {
                val reward = state.value.reward
                if (reward == null) {
                    prefs.setStreaksIntroInterstitialCompleted(true)
                } else if (reward.acceptCtaAction?.actionType == RewardActionType.OPEN_URL) {
                    dispatchCommand(StreaksInterstitialCommand.ClaimNiftReward)
                }
                dismiss()
            }

            StreaksInterstitialAction.DeclineTapped -> dismiss()
        }
    }

    /** Hides the sheet, keeping the reward and flags, then asks the view to close. */
    private suspend fun dismiss() {
        val current = state.value
        updateState(
            StreaksInterstitialState.Dismiss(
                streaksReward = current.reward,
                isDeclineButtonVisible = current.declineButtonVisibility,
                rewardImageId = current.rewardImageResId,
            ),
        )
        dispatchCommand(StreaksInterstitialCommand.DismissInterstitial)
    }
}
