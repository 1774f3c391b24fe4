/*
 * Dagger subcomponent that injects the onboarding dialog fragment and supplies its view model
 * through the nested module. The provider builds the view model in the fragment's activity scope
 * with the injected factory, so other activity-scoped requests for this class get the same
 * instance.
 */
package io.wondrous.sns.challenges.onboarding.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.selvetor.di.viewmodel.ViewModel

import io.wondrous.sns.challenges.onboarding.ChallengesOnboardingDialogFragment
import io.wondrous.sns.challenges.onboarding.ChallengesOnboardingViewModel

import dagger.Provides
import dagger.Subcomponent

import com.selvetor.di.viewmodel.ViewModelFactory

@Subcomponent(
    modules = [
        ChallenegesOnboardingComponent.Module::class
    ]
)
internal interface ChallenegesOnboardingComponent {

    fun inject(challengesOnboardingDialogFragment: ChallengesOnboardingDialogFragment)

    @dagger.Module
    object Module {
        @JvmStatic
        @ViewModel
        @Provides
        fun provideViewModel(
            fragment: Fragment,
            factory: ViewModelFactory<ChallengesOnboardingViewModel>
        ): ChallengesOnboardingViewModel {
            // requireActivity throws when the fragment isn't attached, so injection must happen
            // after attachment; keying on the activity keeps the instance across dialog
            // recreation.
            return ViewModelProvider(fragment.requireActivity(), factory)[ChallengesOnboardingViewModel::class.java]
        }
    }
}
