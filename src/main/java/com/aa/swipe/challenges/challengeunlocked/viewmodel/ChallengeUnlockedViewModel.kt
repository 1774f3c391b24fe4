/*
 * Drives the challenge-unlocked screen for the CURRENTLY_INTO challenge. Creating the view model
 * starts the challenge on the streaks API. The state moves from Loading to Loaded only when that
 * call succeeds; otherwise the screen is told to close with no dialog. User actions arrive through
 * handleAction and become one-shot commands for navigation or a confirm dialog, except opting out,
 * which tells the API the challenge was declined.
 */
package com.aa.swipe.challenges.challengeunlocked.viewmodel

import androidx.lifecycle.viewModelScope
import app.streaks.api.StreaksApi
import app.streaks.challenge.ChallengeCategory
import com.aa.swipe.challenges.challengeunlocked.model.ChallengeUnlockedAction
import com.aa.swipe.challenges.challengeunlocked.model.ChallengeUnlockedCommand
import com.aa.swipe.challenges.challengeunlocked.model.ChallengeUnlockedState
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.streaks.model.ChallengeCompleteRequest
import com.aa.swipe.network.domains.streaks.model.ChallengeStartRequest
import kotlinx.coroutines.launch

class ChallengeUnlockedViewModel(
    private val streaksRepo: StreaksApi
) : MviViewModel<ChallengeUnlockedState>(ChallengeUnlockedState.Loading) {
    /**
     * Runs once per instance, so each new view model sends its own start request.
     */
    init {
        viewModelScope.launch {
            val result = streaksRepo.startChallenge(
                ChallengeStartRequest(challengeId = ChallengeCategory.CURRENTLY_INTO.value)
            )

            if (result.isSuccessful) {
                showLoaded()
            } else {
                // The challenge could not be started, so leave it without asking
                dispatchCommand(ChallengeUnlockedCommand.DismissChallengeWithoutDialog)
            }
        }
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is ChallengeUnlockedAction.NoThanksTapped -> handleNoThanks()
            is ChallengeUnlockedAction.CtaYesTapped -> handleCtaYes()
            is ChallengeUnlockedAction.OptOutOfChallengeTapped -> optOutOfChallenge()
        }
    }

    private suspend fun handleNoThanks() {
        dispatchCommand(ChallengeUnlockedCommand.LaunchDismissChallengeDialog)
    }

    private suspend fun handleCtaYes() {
        dispatchCommand(ChallengeUnlockedCommand.NavigateToCtaYesTappedDestination)
    }

    /**
     * Sends a completion marked as declined; it neither changes state nor dispatches a command,
     * whatever the response.
     */
    private suspend fun optOutOfChallenge() {
        streaksRepo.completeChallenge(
            ChallengeCompleteRequest(
                challengeId = ChallengeCategory.CURRENTLY_INTO.value,
                declined = true
            )
        )
    }

    private fun showLoaded() {
        updateState(ChallengeUnlockedState.Loaded)
    }
}
