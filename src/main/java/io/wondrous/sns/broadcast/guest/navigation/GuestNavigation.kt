/*
 * Declares the Dagger subcomponent and module that give GuestNavigationFragment its GuestNavigator
 * and GuestNavigationViewModel. The module gets the view model from a ViewModelProvider keyed to
 * the activity, so fragments of the same activity share one instance.
 */
package io.wondrous.sns.broadcast.guest.navigation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import dagger.Provides
import dagger.Subcomponent
import com.selvetor.di.viewmodel.ViewModelFactory

interface GuestNavigation {
    @Subcomponent(
        modules = [Module::class]
    )
    interface Component {
        fun inject(fragment: GuestNavigationFragment)
    }

    @dagger.Module
    object Module {
        /**
         * Has no scope annotation, so Dagger builds a new GuestNavigatorImpl for each injection.
         */
        @Provides
        fun provideGuestNavigator(): GuestNavigator {
            return GuestNavigatorImpl()
        }

        @ViewModel
        @Provides
        fun provideGuestNavigationViewModel(
            activity: FragmentActivity,
            factory: ViewModelFactory<GuestNavigationViewModel>
        ): GuestNavigationViewModel = ViewModelProvider(activity, factory).get(GuestNavigationViewModel::class.java)
    }
}
