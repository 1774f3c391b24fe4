package io.wondrous.sns.challenges.prizeclaimed.di

import io.wondrous.sns.challenges.prizeclaimed.ChallengesPrizeClaimedToastFragment
import dagger.Subcomponent

/**
 * The prize-claimed toast's part of SnsChallengesComponent's fragment graph (written from its
 * callers): it needs only the image loader, which the parent holds.
 */
@Subcomponent
interface ChallengesPrizeClaimedComponent {
    fun inject(fragment: ChallengesPrizeClaimedToastFragment)
}
