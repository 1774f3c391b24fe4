/*
 * Declares the Dagger subcomponent that injects the guest requests fragment and the add guest
 * fragment, along with the module that supplies their view model and navigator. The GuestViewModel
 * comes from the activity's ViewModelProvider, so both fragments share one instance with anything
 * else on that activity.
 */
package io.wondrous.sns.broadcast.guest.request

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.broadcast.guest.GuestViewModel
import io.wondrous.sns.broadcast.guest.navigation.GuestNavigator
import io.wondrous.sns.broadcast.guest.navigation.GuestNavigatorImpl
import dagger.Provides
import dagger.Subcomponent
import com.selvetor.di.viewmodel.ViewModelFactory

interface GuestRequests {
    @Subcomponent(modules = [Module::class])
    interface Component {
        fun inject(fragment: GuestRequestsFragment)

        fun inject(fragment: MultiGuestAddGuestFragment)
    }

    @dagger.Module
    object Module {
        /**
         * Scoping the provider to the activity rather than the fragment lets the view model
         * outlive a dismissed dialog.
         */
        @ViewModel
        @Provides
        @JvmStatic
        fun provideGuestViewModel(activity: FragmentActivity, factory: ViewModelFactory<GuestViewModel>): GuestViewModel =
            ViewModelProvider(activity, factory).get(GuestViewModel::class.java)

        /**
         * The binding has no scope, so each injection creates a new navigator.
         */
        @Provides
        fun provideGuestNavigator(): GuestNavigator = GuestNavigatorImpl()
    }
}
