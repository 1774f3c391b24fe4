package io.wondrous.sns.challenges.main.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.challenges.main.ChallengesBottomSheetDialogFragment
import io.wondrous.sns.challenges.onboarding.ChallengesOnboardingViewModel
import dagger.Provides
import dagger.Subcomponent
import com.selvetor.di.viewmodel.ViewModelFactory

@Subcomponent(modules = [ChallengesContainerComponent.Module::class])
interface ChallengesContainerComponent {
    fun inject(fragment: ChallengesBottomSheetDialogFragment)

    @dagger.Module
    object Module {
        // Lookup goes through the owner returned by requireActivity(), so every get for this class on that
        // owner yields one shared instance; factory builds it only once.
        @ViewModel
        @Provides
        @JvmStatic
        fun provideOnboardingViewModel(
            fragment: Fragment,
            factory: ViewModelFactory<ChallengesOnboardingViewModel>
        ): ChallengesOnboardingViewModel = ViewModelProvider(fragment.requireActivity(), factory)
            .get(ChallengesOnboardingViewModel::class.java)
    }
}
