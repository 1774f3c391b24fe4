/*
 * Dagger wiring for the live bonus dialog: the subcomponent injects the dialog, and the module
 * supplies its view model through a ViewModelProvider owned by that fragment.
 */
package io.wondrous.sns.livebonus

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import dagger.Provides
import dagger.Subcomponent
import com.selvetor.di.viewmodel.ViewModelFactory

interface LiveBonus {

    @dagger.Module
    object Module {
        @JvmStatic
        @Provides
        @ViewModel
        fun provideViewModel(
                fragment: Fragment,
                factory: ViewModelFactory<LiveBonusAvailableViewModel>
        ): LiveBonusAvailableViewModel {
            // Tied to the fragment, so later lookups for it return the existing instance instead
            // of another one built by the factory.
            return ViewModelProvider(fragment, factory).get(LiveBonusAvailableViewModel::class.java)
        }
    }

    @Subcomponent(modules = [Module::class])
    interface Component {
        fun inject(fragment: LiveBonusAvailableDialog)
    }
}
