/*
 * Dagger wiring for the streamer settings bottom sheet. The subcomponent injects the fragment. Its
 * module reads the settings list from the fragment's arguments for StreamerSettingsViewModel's
 * constructor, and it supplies that view model from the host activity's store.
 */
package io.wondrous.sns.streamer.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import kotlin.jvm.JvmStatic
import dagger.Provides
import dagger.Subcomponent
import com.selvetor.di.viewmodel.ViewModelFactory

interface StreamerSettings {

    @Subcomponent(modules = [Module::class])
    interface Component {
        fun inject(fragment: StreamerSettingBottomSheetFragment)
    }

    @dagger.Module
    object Module {

        @JvmStatic
        @Provides
        fun provideArgs(fragment: Fragment): ArrayList<StreamerSettingsArgs> {
            // requireArguments throws when the fragment has no arguments bundle, and the !! throws
            // when the list key is absent.
            return fragment.requireArguments().getParcelableArrayList("streamer_settings_list_args")!!
        }

        @ViewModel
        @JvmStatic
        @Provides
        fun provideViewModel(
            fragment: Fragment,
            factory: ViewModelFactory<StreamerSettingsViewModel>
        ): StreamerSettingsViewModel {
            // Keying the provider on the activity lets every fragment in that activity share one
            // view model instance.
            return ViewModelProvider(fragment.requireActivity(), factory).get(StreamerSettingsViewModel::class.java)
        }
    }
}
