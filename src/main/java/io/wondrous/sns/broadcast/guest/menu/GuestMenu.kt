/*
 * Dagger wiring for the guest menu sheet: a subcomponent injects the fragment, and a module reads
 * GuestMenuArgs from the fragment's arguments and gets a fragment-scoped GuestMenuViewModel from
 * the factory.
 */
package io.wondrous.sns.broadcast.guest.menu

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import dagger.Provides
import dagger.Subcomponent
import com.selvetor.di.viewmodel.ViewModelFactory

interface GuestMenu {

    @Subcomponent(modules = [Module::class])
    interface Component {
        fun inject(fragment: GuestMenuBottomSheetFragment)
    }

    @dagger.Module
    object Module {

        @JvmStatic
        @Provides
        fun provideGuestMenuArgs(fragment: Fragment): GuestMenuArgs {
            // Throws if the fragment has no arguments or no entry under ARGS_DATA; newInstance
            // sets both.
            return fragment.requireArguments().getParcelable<GuestMenuArgs>(GuestMenuBottomSheetFragment.ARGS_DATA)!!
        }

        @JvmStatic
        @Provides
        @ViewModel
        fun provideGuestMenuViewModel(
            fragment: Fragment,
            factory: ViewModelFactory<GuestMenuViewModel>
        ): GuestMenuViewModel {
            // Keyed to the fragment, so re-injection returns the same view model while the
            // fragment's store lives.
            return ViewModelProvider(fragment, factory).get(GuestMenuViewModel::class.java)
        }
    }
}
