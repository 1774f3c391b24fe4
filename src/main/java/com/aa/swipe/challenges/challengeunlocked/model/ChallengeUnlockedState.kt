package com.aa.swipe.challenges.challengeunlocked.model

import com.aa.swipe.mvi.vm.MviState

/**
 * Loading until the challenge start request answers; Loaded once it started.
 */
sealed class ChallengeUnlockedState : MviState() {
    object Loading : ChallengeUnlockedState()
    object Loaded : ChallengeUnlockedState()
}
