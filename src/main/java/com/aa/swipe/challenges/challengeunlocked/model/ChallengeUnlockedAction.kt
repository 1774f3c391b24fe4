package com.aa.swipe.challenges.challengeunlocked.model

import com.aa.swipe.mvi.vm.MviAction

/**
 * Taps on the challenge-unlocked sheet and its dismiss dialog.
 */
sealed class ChallengeUnlockedAction : MviAction() {
    object NoThanksTapped : ChallengeUnlockedAction()
    object CtaYesTapped : ChallengeUnlockedAction()
    object OptOutOfChallengeTapped : ChallengeUnlockedAction()
}
