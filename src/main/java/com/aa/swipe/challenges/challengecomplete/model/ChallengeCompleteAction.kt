package com.aa.swipe.challenges.challengecomplete.model

import com.aa.swipe.mvi.vm.MviAction

/**
 * Taps on the challenge-complete sheet: apply the boost granted, maybe later (boost reward), got it
 * (super like or note reward).
 */
sealed class ChallengeCompleteAction : MviAction() {
    object ApplyBoostTapped : ChallengeCompleteAction()
    object MaybeLaterTapped : ChallengeCompleteAction()
    object GotItTapped : ChallengeCompleteAction()
}
