/*
 * Turns the challenge published by ChallengeStateHolder into a Loaded screen state, and maps the
 * three button actions onto one-shot commands. A collector started in init runs in viewModelScope,
 * skips null emissions and rebuilds the state for each non-null challenge. Both dismiss actions
 * dispatch a command directly. The boost action first refreshes member data and suspends until
 * balances exist, then chooses between applying the granted boost and dismissing.
 */
package com.aa.swipe.challenges.challengecomplete.viewmodel

import androidx.lifecycle.viewModelScope
import app.streaks.challenge.ChallengeStateHolder
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.challenges.challengecomplete.model.ChallengeCompleteAction
import com.aa.swipe.challenges.challengecomplete.model.ChallengeCompleteCommand
import com.aa.swipe.challenges.challengecomplete.model.ChallengeCompleteState
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.streaks.model.Challenge
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

class ChallengeCompleteViewModel
    constructor(
        private val challengeDataHolder: ChallengeStateHolder,
        private val memberManager: MemberBalanceManager,
    ) : MviViewModel<ChallengeCompleteState>(ChallengeCompleteState.Loading) {
        init {
            viewModelScope.launch {
                // Each non-null challenge replaces the whole state, while a null keeps whatever
                // state is already shown.
                challengeDataHolder.challenge.collect {
                    if (it != null) {
                        loadChallengeState(it)
                    }
                }
            }
        }

        override suspend fun handleAction(action: MviAction) {
            when (action) {
                is ChallengeCompleteAction.GotItTapped -> dismissFromSuperLikeReward()
                is ChallengeCompleteAction.MaybeLaterTapped -> dismissFromBoostReward()
                is ChallengeCompleteAction.ApplyBoostTapped -> applyGrantedBoostIfEligible()
            }
        }

        suspend fun dismissFromBoostReward() {
            dispatchCommand(ChallengeCompleteCommand.DismissFromBoostReward)
        }

        suspend fun dismissFromSuperLikeReward() {
            dispatchCommand(ChallengeCompleteCommand.DismissFromSuperLikeReward)
        }

        // If no boost is available after the refresh, this falls back to the same dismiss command
        // as MaybeLater.
        suspend fun applyGrantedBoostIfEligible() {
            // Refresh member data and wait for the balances before checking for an available boost
            memberManager.refreshMemberInfoAndFeatures()
            // The returned value is discarded, so this call only waits. If balances stay null, the
            // coroutine suspends here and neither command is dispatched.
            memberManager.balancesFlow.first { it != null }
            if (memberManager.hasBoostAvailable()) {
                dispatchCommand(ChallengeCompleteCommand.ApplyGrantedBoost)
            } else {
                dismissFromBoostReward()
            }
        }

        // Only the first content entry is read, and any missing field becomes an empty string. For
        // example, an empty content list gives firstOrNull() == null, so every text and the image
        // URL are "" while the reward still shows. A null reward skips the update, leaving Loading
        // or the previous Loaded state.
        fun loadChallengeState(challengeCompleteData: Challenge) {
            val challengeContent = challengeCompleteData.content?.firstOrNull()
            val rewardToDisplay = challengeCompleteData.reward

            // Safety to ensure we don't pass bad reward
            rewardToDisplay?.let { safeRewardToDisplay ->
                updateState(
                    ChallengeCompleteState.Loaded(
                        imageUrl = challengeContent?.imageUrl ?: "",
                        title = challengeContent?.title ?: "",
                        subtitle = challengeContent?.subtitle ?: "",
                        reward = safeRewardToDisplay, // Pass the validated, non-null reward
                        ctaPositiveText = challengeContent?.ctaPositiveText ?: "",
                        ctaAlternatePositiveText = challengeContent?.ctaAlternatePositiveText ?: "",
                    ),
                )
            }
        }
    }
