/*
 * Dagger module that provides view models to the fragment it is built for. Four of the five
 * providers build a ViewModelProvider on fragment.requireActivity(). The broadcast, guest,
 * roadblock-trigger and animations view models are therefore held by the host activity. Any other
 * fragment of that activity that asks the same way receives the same instance. These
 * activity-scoped providers need the fragment to be attached, since requireActivity() throws
 * otherwise.
 */
package io.wondrous.sns.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.broadcast.BroadcastAnimationsViewModel
import io.wondrous.sns.broadcast.BroadcastViewModel
import io.wondrous.sns.broadcast.guest.GuestViewModel
import io.wondrous.sns.chat.ChatViewModel
import io.wondrous.sns.profile.roadblock.ProfileRoadblockTriggerViewModel
import dagger.Module
import dagger.Provides
import com.selvetor.di.viewmodel.ViewModelFactory

@Module
object ChatMessagesModule {

    @JvmStatic @Provides
    @ViewModel
    fun provideBroadcastViewModel(fragment: Fragment, factory: ViewModelFactory<BroadcastViewModel>): BroadcastViewModel {
        return ViewModelProvider(fragment.requireActivity(), factory).get(BroadcastViewModel::class.java)
    }

    @JvmStatic @Provides
    @ViewModel
    fun provideGuestViewModel(fragment: Fragment, factory: ViewModelFactory<GuestViewModel>): GuestViewModel {
        return ViewModelProvider(fragment.requireActivity(), factory).get(GuestViewModel::class.java)
    }

    @JvmStatic @Provides
    @ViewModel
    fun provideProfileRoadblockTriggerViewModel(
        fragment: Fragment,
        factory: ViewModelFactory<ProfileRoadblockTriggerViewModel>
    ): ProfileRoadblockTriggerViewModel {
        return ViewModelProvider(fragment.requireActivity(), factory).get(ProfileRoadblockTriggerViewModel::class.java)
    }

    @JvmStatic @Provides
    @ViewModel
    fun provideChatViewModel(fragment: Fragment, factory: ViewModelFactory<ChatViewModel>): ChatViewModel {
        // Keyed to the fragment itself rather than its activity, so each fragment gets its own
        // ChatViewModel, which lives only as long as that fragment's ViewModelStore.
        return ViewModelProvider(fragment, factory).get(ChatViewModel::class.java)
    }

    @JvmStatic @Provides
    @ViewModel
    fun provideBroadcastAnimationsViewModel(
        fragment: Fragment,
        factory: ViewModelFactory<BroadcastAnimationsViewModel>
    ): BroadcastAnimationsViewModel {
        return ViewModelProvider(fragment.requireActivity(), factory).get(BroadcastAnimationsViewModel::class.java)
    }
}
