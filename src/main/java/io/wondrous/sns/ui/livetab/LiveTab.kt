/*
 * Groups the Dagger wiring for LiveTabFragment: a subcomponent that injects the fragment, and a
 * module that provides its LiveTabViewModel.
 */
package io.wondrous.sns.ui.livetab

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.selvetor.di.viewmodel.ViewModel

import dagger.Module
import dagger.Provides
import dagger.Subcomponent

import com.selvetor.di.viewmodel.ViewModelFactory

interface LiveTab {

    @Subcomponent(modules = [LiveTab.LiveTabMobule::class])
    interface Component {
        fun inject(fragment: LiveTabFragment)
    }

    @Module
    object LiveTabMobule {
        @ViewModel
        @Provides
        @JvmStatic
        fun provideViewModel(
            fragment: Fragment,
            factory: ViewModelFactory<LiveTabViewModel>
        ): LiveTabViewModel {
            // ViewModelProvider returns the instance already held for this fragment if there is
            // one; only otherwise does it ask the factory to create one.
            return ViewModelProvider(fragment, factory).get(LiveTabViewModel::class.java)
        }
    }
}
