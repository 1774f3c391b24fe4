package io.wondrous.sns.liveonboarding.nue

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel

interface LiveOnboardingNue {

    @sns.dagger.Module
    object LiveOnboardingNueModule {

        /**
         * Scoping to the fragment keeps one view model per fragment, retained across configuration
         * changes.
         */
        @ViewModel
        @sns.dagger.Provides
        @JvmStatic
        fun provideViewModel(fragment: Fragment, factory: ui.a_2<LiveOnboardingNueViewModel>): LiveOnboardingNueViewModel =
            ViewModelProvider(fragment, factory).get(LiveOnboardingNueViewModel::class.java)
    }

    @sns.dagger.Subcomponent(modules = [LiveOnboardingNueModule::class])
    interface Component {

        fun inject(fragment: LiveOnboardingNueDialog)
    }
}
