/*
 * Wires the use-boost dialog with Dagger. The module reads the dialog fragment's arguments, wraps
 * shared preferences and obtains the view model, and the subcomponent injects these into
 * ConsumablesUseBoostDialogFragment. Each provider that needs the Fragment takes it from the
 * subcomponent's graph, so its arguments must already be set when injection runs.
 */
package io.wondrous.sns.consumables.useboost

import android.content.SharedPreferences

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.selvetor.di.viewmodel.ViewModel

import io.wondrous.sns.consumables.useboost.data.UseBoostData
import io.wondrous.sns.consumables.useboost.data.UseBoostPreference

import javax.inject.Named

import dagger.Module
import dagger.Provides
import dagger.Subcomponent

import com.selvetor.di.viewmodel.ViewModelFactory

interface ConsumablesUseBoost {

    @Module
    object ConsumablesUseBoostModule {

        // Arguments
        @JvmStatic
        @Provides
        @Named("use-boost-new-product")
        fun provideNewBoostData(fragment: Fragment): UseBoostData =
            fragment.requireArguments().getParcelable("new_boost_data")!!

        /**
         * The active boost is optional and is injected as null when the entry is absent.
         */
        @JvmStatic
        @Provides
        @Named("use-boost-active-product")
        fun provideActiveBoostData(fragment: Fragment): UseBoostData? =
            fragment.requireArguments().getParcelable("active_boost_data")

        @Provides
        fun providePreference(sharedPreferences: SharedPreferences): UseBoostPreference =
            UseBoostPreference(sharedPreferences)

        @JvmStatic
        @Provides
        @ViewModel
        fun provideViewModel(
            fragment: Fragment,
            viewModelFactory: ViewModelFactory<ConsumablesUseBoostViewModel>
        ): ConsumablesUseBoostViewModel {

            // Going through the fragment's ViewModelProvider means a later injection for the same
            // fragment store gets back the existing view model. The factory builds it only the
            // first time.
            return ViewModelProvider(
                fragment,
                viewModelFactory
            ).get(ConsumablesUseBoostViewModel::class.java)
        }
    }

    @Subcomponent(modules = [ConsumablesUseBoostModule::class])
    interface Component {

        fun inject(fragment: ConsumablesUseBoostDialogFragment)
    }
}
