/*
 * Wires the VIP settings screen through a Dagger subcomponent that injects VipSettingsFragment.
 * Its module reads the broadcast id and badge settings out of the bound Fragment's arguments,
 * using keys owned by VipSettingsDialogFragment. It fixes the view type to SETTINGS and gets both
 * view models from a ViewModelProvider scoped to that Fragment. A Fragment binding must already
 * exist in the graph for any of these providers to resolve.
 */
package io.wondrous.sns.vipsettings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import io.wondrous.sns.data.model.SnsVipBadgeSettings
import io.wondrous.sns.vipprogress.ViewType
import io.wondrous.sns.vipprogress.VipProgressSettingsPageViewModel
import dagger.Subcomponent
import com.selvetor.di.viewmodel.ViewModelFactory

interface VipSettings {

    @Subcomponent(modules = [VipSettingsModule::class])
    interface Component {

        fun inject(fragment: VipSettingsFragment)
    }

    @dagger.Module
    object VipSettingsModule {

        @JvmStatic
        @dagger.Provides
        fun provideViewType(): ViewType = ViewType.SETTINGS

        @JvmStatic
        @dagger.Provides
        fun provideBroadcastId(fragment: Fragment): String? {
            // requireArguments throws if the fragment was created without arguments; a missing key
            // just yields null.
            return fragment.requireArguments().getString(
                VipSettingsDialogFragment.ARG_BROADCAST_ID, null
            )
        }

        @JvmStatic
        @dagger.Provides
        fun provideVipSettings(fragment: Fragment): SnsVipBadgeSettings? {
            // Returns null when the key is absent, so consumers must accept a missing badge
            // settings object.
            return fragment.requireArguments().getParcelable<SnsVipBadgeSettings>(
                VipSettingsDialogFragment.ARG_VIP_SETTINGS
            )
        }

        @JvmStatic
        @com.selvetor.di.viewmodel.ViewModel
        @dagger.Provides
        fun provideVipSettingsViewModel(
            fragment: Fragment,
            factory: ViewModelFactory<VipSettingsViewModel>
        ): VipSettingsViewModel {
            // Scoping to the fragment means the factory builds the view model only on first
            // request; later lookups, including after recreation, return the stored instance.
            return ViewModelProvider(fragment, factory)[VipSettingsViewModel::class.java]
        }

        @JvmStatic
        @com.selvetor.di.viewmodel.ViewModel
        @dagger.Provides
        fun provideVipProgressSettingsPageViewModel(
            fragment: Fragment,
            factory: ViewModelFactory<VipProgressSettingsPageViewModel>
        ): VipProgressSettingsPageViewModel {
            return ViewModelProvider(fragment, factory)[VipProgressSettingsPageViewModel::class.java]
        }
    }
}
