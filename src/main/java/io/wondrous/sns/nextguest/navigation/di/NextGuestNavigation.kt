/*
 * Dagger wiring for the next-guest navigation fragment: a subcomponent injects
 * NextGuestNavigationFragment from a module that exposes the live navigator under its interface
 * type and supplies two view models. Both view models come from a ViewModelProvider keyed to the
 * host FragmentActivity, so they outlive the fragment and are shared with any other consumer in
 * that activity asking for the same class.
 */
package io.wondrous.sns.nextguest.navigation.di

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.selvetor.di.viewmodel.ViewModel

import io.wondrous.sns.nextguest.LiveNextGuestViewModel
import io.wondrous.sns.nextguest.NextGuestViewModel
import io.wondrous.sns.nextguest.navigation.LiveNextGuestNavigationViewModel
import io.wondrous.sns.nextguest.navigation.LiveNextGuestNavigator
import io.wondrous.sns.nextguest.navigation.NextGuestNavigationFragment
import io.wondrous.sns.nextguest.navigation.NextGuestNavigationViewModel
import io.wondrous.sns.nextguest.navigation.NextGuestNavigator

import dagger.Provides
import dagger.Subcomponent

import com.selvetor.di.viewmodel.ViewModelFactory

interface NextGuestNavigation {

    @Subcomponent(modules = [Module::class])
    interface Component {

        fun inject(fragment: NextGuestNavigationFragment)
    }

    @dagger.Module
    object Module {

        /**
         * The live navigator is bound to its interface by a cast, so injection sites depend only
         * on NextGuestNavigator.
         */
        @Provides
        fun provideNextGuestNavigator(navigation: LiveNextGuestNavigator) = navigation as NextGuestNavigator

        /**
         * The provider is created from the activity, not the fragment, so repeated injections
         * within one activity return the same view model instance.
         */
        @Provides
        @ViewModel
        fun provideNextGuestNavigationViewModel(
            activity: FragmentActivity,
            factory: ViewModelFactory<LiveNextGuestNavigationViewModel>
        ) = ViewModelProvider(activity, factory)[LiveNextGuestNavigationViewModel::class.java] as NextGuestNavigationViewModel

        @Provides
        @ViewModel
        fun provideNextGuestViewModel(
            activity: FragmentActivity,
            factory: ViewModelFactory<LiveNextGuestViewModel>
        ) = ViewModelProvider(activity, factory)[LiveNextGuestViewModel::class.java] as NextGuestViewModel
    }
}
