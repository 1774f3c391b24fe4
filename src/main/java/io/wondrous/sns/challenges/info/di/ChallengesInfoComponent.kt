/*
 * Dagger subcomponent that injects the challenges info dialog fragment.
 */
package io.wondrous.sns.challenges.info.di

import io.wondrous.sns.challenges.info.ChallengesInfoDialogFragment
import dagger.Subcomponent

@Subcomponent
interface ChallengesInfoComponent {
    fun inject(fragment: ChallengesInfoDialogFragment)
}
