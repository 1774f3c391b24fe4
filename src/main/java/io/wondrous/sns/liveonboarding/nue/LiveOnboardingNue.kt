/*
 * Dagger wiring for the onboarding dialog: a subcomponent that injects the dialog, plus a module
 * that supplies its view model.
 */
package io.wondrous.sns.liveonboarding.nue

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelFactory
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

interface LiveOnboardingNue {

    @Module
    object LiveOnboardingNueModule {

        /**
         * ViewModelProvider scopes the instance to the fragment. It reuses an existing one across
         * configuration changes and asks the factory only when none exists.
         */
        @ViewModel
        @Provides
        @JvmStatic
        fun provideViewModel(fragment: Fragment, factory: ViewModelFactory<LiveOnboardingNueViewModel>): LiveOnboardingNueViewModel =
            ViewModelProvider(fragment, factory).get(LiveOnboardingNueViewModel::class.java)
    }

    @Subcomponent(modules = [LiveOnboardingNueModule::class])
    interface Component {

        fun inject(fragment: LiveOnboardingNueDialog)
    }
}
