package com.aa.swipe.challenges.challengeunlocked.model

import com.aa.swipe.mvi.vm.MviCommand

/**
 * One-shot effects of the challenge-unlocked sheet: ask before dismissing, go where the
 * call-to-action leads, or leave without asking.
 */
sealed class ChallengeUnlockedCommand : MviCommand() {
    object LaunchDismissChallengeDialog : ChallengeUnlockedCommand()
    object NavigateToCtaYesTappedDestination : ChallengeUnlockedCommand()
    object DismissChallengeWithoutDialog : ChallengeUnlockedCommand()
}
