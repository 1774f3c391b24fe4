package com.aa.swipe.challenges.challengecomplete.model

import com.aa.swipe.mvi.vm.MviCommand

/**
 * One-shot effects of the challenge-complete sheet: close it from the boost or the super-like
 * reward, or apply the boost the challenge granted.
 */
sealed class ChallengeCompleteCommand : MviCommand() {
    object DismissFromBoostReward : ChallengeCompleteCommand()
    object DismissFromSuperLikeReward : ChallengeCompleteCommand()
    object ApplyGrantedBoost : ChallengeCompleteCommand()
}
