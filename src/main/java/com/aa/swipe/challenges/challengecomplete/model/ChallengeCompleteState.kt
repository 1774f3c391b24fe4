package com.aa.swipe.challenges.challengecomplete.model

import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.network.domains.streaks.model.Reward

/**
 * Loading until the completed challenge holds a reward; Loaded with the challenge's first content
 * and its reward. The flat values are what the sheet's page reads: empty while loading.
 */
sealed class ChallengeCompleteState : MviState() {
    val loadingVisibility: Boolean get() = this is Loading
    val image: String? get() = (this as? Loaded)?.imageUrl
    open val title: String get() = ""
    open val subtitle: String get() = ""
    val btnCtaText: String get() = (this as? Loaded)?.ctaPositiveText ?: ""
    val btnCtaAlternateTxt: String get() = (this as? Loaded)?.ctaAlternatePositiveText ?: ""
    val rewardType: Reward? get() = (this as? Loaded)?.reward

    object Loading : ChallengeCompleteState()

    data class Loaded(
        val imageUrl: String,
        override val title: String,
        override val subtitle: String,
        val reward: Reward,
        val ctaPositiveText: String,
        val ctaAlternatePositiveText: String,
    ) : ChallengeCompleteState()
}
