/*
 * Builds the Dagger subcomponent that injects ChallengesFragment, reading the challenge group and
 * catalog screen source from the fragment's arguments, which must be set before injection. The
 * onboarding view model is scoped to the hosting activity, so it is shared with other lookups on
 * that activity.
 */
package io.wondrous.sns.challenges.main.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.challenges.main.ChallengesFragment
import io.wondrous.sns.challenges.onboarding.ChallengesOnboardingViewModel
import io.wondrous.sns.data.challenges.catalog.ChallengeGroup
import javax.inject.Named
import dagger.Provides
import dagger.Subcomponent
import com.selvetor.di.viewmodel.ViewModelFactory

@Subcomponent(modules = [ChallengesMainComponent.Module::class])
interface ChallengesMainComponent {
    fun inject(fragment: ChallengesFragment)

    @dagger.Module
    object Module {
        @Provides
        @JvmStatic
        fun provideChallengeGroup(fragment: Fragment): ChallengeGroup {
            // requireArguments throws without a bundle, !! throws if the key is absent, and the
            // cast fails if the stored value is not a ChallengeGroup.
            return fragment.requireArguments().getSerializable("arg_challenge_group")!! as ChallengeGroup
        }

        @ViewModel
        @Provides
        @JvmStatic
        fun provideOnboardingViewModel(
            fragment: Fragment,
            factory: ViewModelFactory<ChallengesOnboardingViewModel>
        ): ChallengesOnboardingViewModel = ViewModelProvider(fragment.requireActivity(), factory)
            .get(ChallengesOnboardingViewModel::class.java)

        // A missing key ends in a NullPointerException during injection.
        @Provides
        @Named("challenges_catalog_screen_source")
        @JvmStatic
        fun provideCatalogScreenSource(fragment: Fragment): String =
            fragment.requireArguments().getString("arg_challenges_catalog_screen_source")!!
    }
}
