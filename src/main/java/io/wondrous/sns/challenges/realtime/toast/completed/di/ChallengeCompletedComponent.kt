/*
 * Dagger subcomponent that injects the completed-challenge toast fragment and supplies the
 * challenge name and optional image URL from the fragment's arguments as named strings. Its
 * providers need a Fragment binding in the graph.
 */
package io.wondrous.sns.challenges.realtime.toast.completed.di

import androidx.annotation.Nullable
import androidx.fragment.app.Fragment
import io.wondrous.sns.challenges.realtime.toast.completed.ChallengeCompletedToastFragment
import javax.inject.Named
import dagger.Provides
import dagger.Subcomponent

@Subcomponent(
    modules = [
        ChallengeCompletedComponent.Module::class
    ]
)
interface ChallengeCompletedComponent {
    fun inject(fragment: ChallengeCompletedToastFragment)

    @dagger.Module
    object Module {

        @Provides
        @Named(value = "completed-challenge-name")
        @JvmStatic
        fun provideChallengeName(fragment: Fragment): String {
            // This throws if the fragment has no arguments, and the !! throws if the name key is
            // missing or null.
            return fragment.requireArguments().getString("ARG_CHALLENGE_NAME")!!
        }

        @Provides
        @Named(value = "completed-challenge-url")
        @JvmStatic
        @Nullable
        fun provideChallengeUrl(fragment: Fragment): String? {
            return fragment.requireArguments().getString("ARG_CHALLENGE_IMAGE_URL")
        }
    }
}
