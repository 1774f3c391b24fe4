/*
 * Dagger wiring for the all-viewers dialog. The subcomponent injects the dialog, and its module
 * builds the view model and reads the broadcast and streamer ids from the dialog's arguments
 * bundle. Those ids feed the view model's constructor, so the arguments must be set before
 * injection runs.
 */
package io.wondrous.sns.broadcast.end.viewer.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.selvetor.di.viewmodel.ViewModel

import javax.inject.Named

import kotlin.jvm.JvmStatic

import dagger.Provides
import dagger.Subcomponent

import com.selvetor.di.viewmodel.ViewModelFactory

interface BroadcastEndViewerAllViewers {
    @Subcomponent(
        modules = [
            BroadcastEndViewerAllViewersModule::class
        ]
    )
    interface Component {
        fun inject(fragment: BroadcastEndViewerAllViewersDialog)
    }

    @dagger.Module
    object BroadcastEndViewerAllViewersModule {
        @JvmStatic
        @ViewModel
        @Provides
        fun provideViewModel(
            fragment: Fragment,
            factory: ViewModelFactory<BroadcastEndViewerAllViewersViewModel>
        ): BroadcastEndViewerAllViewersViewModel {
            return ViewModelProvider(fragment, factory).get(BroadcastEndViewerAllViewersViewModel::class.java)
        }

        @JvmStatic
        @Provides
        @Named("all-viewers-broadcast-id")
        fun provideBroadcastId(fragment: Fragment): String {
            // Throws if the arguments bundle is missing or has no broadcast id.
            return fragment.requireArguments().getString(BroadcastEndViewerAllViewersDialog.ARG_BROADCAST_ID)!!
        }

        @JvmStatic
        @Provides
        fun provideStreamerId(fragment: Fragment): String {
            // This binding has no qualifier, so any plain String injected through this module
            // receives the streamer id.
            return fragment.requireArguments().getString(BroadcastEndViewerAllViewersDialog.ARG_STREAMER_ID)!!
        }
    }
}
