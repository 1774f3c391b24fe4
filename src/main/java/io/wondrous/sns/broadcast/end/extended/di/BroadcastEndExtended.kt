/*
 * Defines the Dagger subcomponent that injects BroadcastEndExtendedFragment, together with the
 * module that feeds it. The module gets view models scoped to the injected fragment through
 * ViewModelProvider and the given factories. It supplies two named source strings and reads the
 * user id from the fragment's arguments. It also binds the streamer-suggestions paging factory and
 * a navigation controller built for that fragment.
 */
package io.wondrous.sns.broadcast.end.extended.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.CachedPaginationDataSource
import io.wondrous.sns.broadcast.end.SuggestedViewModel
import io.wondrous.sns.broadcast.end.extended.BroadcastEndExtendedFragment
import io.wondrous.sns.broadcast.end.extended.BroadcastEndExtendedViewModel
import io.wondrous.sns.broadcast.end.extended.StreamerSuggestionsDataSource
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.live.filters.preference.LiveFiltersSource
import io.wondrous.sns.util.navigation.NavigationController
import javax.inject.Named
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import com.selvetor.di.viewmodel.ViewModelFactory

class BroadcastEndExtended {

    @Subcomponent(modules = [(BroadcastEndViewerModule::class)])
    interface Component {
        fun inject(broadcastEndExtendedFragment: BroadcastEndExtendedFragment)
    }

    @Module
    object BroadcastEndViewerModule {

        /**
         * ViewModelProvider keyed to the fragment hands back the same instance for as long as that
         * fragment's view model store lives.
         */
        @ViewModel
        @Provides
        @JvmStatic
        internal fun provideSuggestedViewModel(
                fragment: Fragment,
                factory: ViewModelFactory<SuggestedViewModel>
        ): SuggestedViewModel =
                ViewModelProvider(fragment, factory).get(SuggestedViewModel::class.java)

        @ViewModel
        @Provides
        @JvmStatic
        internal fun provideBroadcastEndViewerViewModel(
            fragment: Fragment,
            factory: ViewModelFactory<BroadcastEndExtendedViewModel>
        ): BroadcastEndExtendedViewModel =
            ViewModelProvider(fragment, factory).get(BroadcastEndExtendedViewModel::class.java)

        /**
         * Injection sites must ask for the exact qualifier name to receive this constant rather
         * than the follow-source string below.
         */
        @Named("suggested-broadcast-source")
        @Provides
        @JvmStatic
        internal fun provideSuggestedBroadcastSource(): String {
            return "stream_share_end_stream_screen_suggestion"
        }

        @Named("suggested-follow-source")
        @Provides
        @JvmStatic
        internal fun provideSuggestedFollowSource(): String {
            return "stream_share_end_stream_viewer"
        }

        /**
         * The fragment must be created with an arguments bundle holding "arg_tmg_user_id".
         * Otherwise requireArguments throws, or the non-null assertion throws if that key is
         * absent.
         */
        @Named("broadcast-end-user-id")
        @Provides
        @JvmStatic
        internal fun provideBroadcastEndUserId(fragment: Fragment): String {
            return fragment.requireArguments().getString("arg_tmg_user_id")!!
        }

        /**
         * Anyone injecting the generic string-keyed VideoItem factory gets the
         * streamer-suggestions source.
         */
        @Provides
        @JvmStatic
        internal fun provideSuggestedDataSourceFactory(
            repository: VideoRepository,
            liveFiltersSource: LiveFiltersSource
        ): CachedPaginationDataSource.Factory<String, VideoItem> {
            return StreamerSuggestionsDataSource.Factory(repository, liveFiltersSource)
        }

        @Provides
        @JvmStatic
        internal fun provideNavigationController(
            fragment: Fragment,
            factory: NavigationController.Factory
        ): NavigationController {
            return factory.create(fragment)
        }
    }
}
