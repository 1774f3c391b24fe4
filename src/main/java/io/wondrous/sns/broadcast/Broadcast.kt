/*
 * Declares a Dagger subcomponent that injects the broadcast fragment, with a module that gets the
 * fragment's view model from a ViewModelProvider scoped to the bound fragment, so later requests
 * reuse the stored instance.
 */
package io.wondrous.sns.broadcast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.BroadcastFragment
import dagger.Provides
import dagger.Subcomponent
import com.selvetor.di.viewmodel.ViewModelFactory

internal class Broadcast {
    @Subcomponent(modules = [Module::class])
    interface Component {
        fun inject(fragment: BroadcastFragment)
    }

    @dagger.Module
    object Module {
        @ViewModel
        @Provides
        @JvmStatic
        fun provideBroadcastViewModel(fragment: Fragment, factory: ViewModelFactory<BroadcastFragmentViewModel>): BroadcastFragmentViewModel {
            return ViewModelProvider(fragment, factory).get(BroadcastFragmentViewModel::class.java)
        }
    }
}
