/*
 * Declares the Dagger subcomponent that injects ChallengesOverlayServiceFragment, with a module
 * that supplies its view model from a ViewModelProvider tied to the bound Fragment.
 */
package io.wondrous.sns.challenges.realtime.overlayservice.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.challenges.realtime.overlayservice.ChallengesOverlayServiceFragment
import io.wondrous.sns.challenges.realtime.overlayservice.ChallengesOverlayServiceViewModel
import dagger.Provides
import dagger.Subcomponent
import com.selvetor.di.viewmodel.ViewModelFactory

@Subcomponent(modules = [ChallengesRealtimeComponent.Module::class])
internal interface ChallengesRealtimeComponent {

    fun inject(target: ChallengesOverlayServiceFragment)

    @dagger.Module
    object Module {

        @ViewModel
        @JvmStatic
        @Provides
        fun provideViewModel(
            fragment: Fragment,
            factory: ViewModelFactory<ChallengesOverlayServiceViewModel>
        ): ChallengesOverlayServiceViewModel {
            // ViewModelProvider returns the instance already in the fragment's ViewModelStore and
            // uses the factory only when none exists, so it survives configuration changes.
            return ViewModelProvider(fragment, factory).get(ChallengesOverlayServiceViewModel::class.java)
        }

    }
}
