/*
 * Dagger wiring for the gift menu, in which the subcomponent injects GiftMenuDependencies and the
 * module supplies its OverlayContentViewModel.
 */
package io.wondrous.sns.economy

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import giftmenu.GiftMenuDependencies
import io.wondrous.sns.ui.OverlayContentViewModel
import dagger.Provides
import dagger.Subcomponent
import com.selvetor.di.viewmodel.ViewModelFactory

interface GiftMenu {
    @Subcomponent(modules = [Module::class])
    interface Component {
        fun inject(dependencies: GiftMenuDependencies)
    }

    @dagger.Module
    object Module {
        @JvmStatic
        @Provides
        @ViewModel
        fun provideOverlayContentViewModel(
                fragment: Fragment,
                factory: ViewModelFactory<OverlayContentViewModel>): OverlayContentViewModel {
            // Scoped to the host activity, so fragments in one activity share an instance;
            // requireActivity throws if the fragment is detached.
            return ViewModelProvider(fragment.requireActivity(), factory).get(OverlayContentViewModel::class.java)
        }
    }
}
