/*
 * Dagger subcomponent and module that inject NextGuestSettingsFragment with a NextGuestViewModel;
 * the view model is taken from a ViewModelProvider keyed to the host FragmentActivity, so the
 * settings sheet shares the instance other activity-scoped consumers receive.
 */
package io.wondrous.sns.nextguest.settings

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.selvetor.di.viewmodel.ViewModel

import io.wondrous.sns.nextguest.LiveNextGuestViewModel
import io.wondrous.sns.nextguest.NextGuestViewModel

import dagger.Provides
import dagger.Subcomponent

import com.selvetor.di.viewmodel.ViewModelFactory

interface NextGuestSettings {

    @Subcomponent(modules = [Module::class])
    interface Component {

        fun inject(fragment: NextGuestSettingsFragment)
    }

    @dagger.Module
    object Module {

        /**
         * The qualifier marks this binding as the view model that the fragment's annotated field
         * receives.
         */
        @Provides
        @ViewModel
        fun provideNextGuestViewModel(
            activity: FragmentActivity,
            factory: ViewModelFactory<LiveNextGuestViewModel>
        ) = ViewModelProvider(activity, factory)[LiveNextGuestViewModel::class.java] as NextGuestViewModel
    }
}
