/*
 * Wires the Dagger subcomponent for the consumables dialog and reads its settings from the
 * fragment's arguments. Extension-property getters on Fragment act as providers, each reading one
 * argument key. The sort order, progress bar style and screen source must be present or injection
 * throws, while the broadcast id may be null. The two view models have different owners: one is
 * tied to the fragment, the other to its hosting activity.
 */
package io.wondrous.sns.consumables

import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.consumables.useboost.data.UseBoostPreference
import io.wondrous.sns.data.consumables.ConsumablesProductCategoryType
import io.wondrous.sns.data.model.ConsumablesScreenSource
import io.wondrous.sns.economy.LevelsGiftsViewModel
import javax.inject.Named
import dagger.Provides
import dagger.Subcomponent
import com.selvetor.di.viewmodel.ViewModelFactory

internal interface Consumables {
    @Subcomponent(modules = [ConsumablesModule::class])
    interface Component {
        fun inject(fragment: ConsumablesDialogFragment)
    }

    @dagger.Module
    object ConsumablesModule {
        @get:JvmStatic
        @get:Provides
        @get:Named("cons-broadcast-id")
        val Fragment.broadcastId: String?
            get() = requireArguments().getString("arg_broadcast_id")

        @get:JvmStatic
        @get:Provides
        val Fragment.sortOrder: ConsumablesProductCategoryType
            get() = requireArguments().getSerializable("arg_sort_order")!! as ConsumablesProductCategoryType

        @get:JvmStatic
        @get:Provides
        val Fragment.levelProgressBarStyle: ConsumablesLevelProgressBarType
            get() = requireArguments().getSerializable("arg_level_progress_bar")!! as ConsumablesLevelProgressBarType

        @get:JvmStatic
        @get:Provides
        @get:Named("cons-screen-source")
        @get:ConsumablesScreenSource
        val Fragment.screenSource: String
            get() = requireArguments().getString("arg_screen_source")!!

        @ViewModel
        @JvmStatic
        @Provides
        fun consumablesViewModel(fragment: Fragment, factory: ViewModelFactory<ConsumablesViewModel>): ConsumablesViewModel =
            ViewModelProvider(fragment, factory).get(ConsumablesViewModel::class.java)

        @ViewModel
        @JvmStatic
        @Provides
        fun embeddedConsumablesViewModel(fragment: Fragment, factory: ViewModelFactory<LevelsGiftsViewModel>): LevelsGiftsViewModel =
            ViewModelProvider(fragment.requireActivity(), factory).get(LevelsGiftsViewModel::class.java)

        @Provides
        fun provideUseBoostPreference(sharedPreferences: SharedPreferences) = UseBoostPreference(sharedPreferences)
    }
}
