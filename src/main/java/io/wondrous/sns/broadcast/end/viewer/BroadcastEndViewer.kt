/*
 * Dagger wiring for the viewer's end-of-broadcast screen: the subcomponent injects
 * BroadcastEndViewerFragment, and the module supplies it with view models tied to that fragment,
 * the broadcast id and follow flag taken from its arguments, a factory for paged video
 * suggestions, and two source labels. The fragment must be bound into the graph as a Fragment. Its
 * arguments must be set before injection, since both argument providers read them when they are
 * requested.
 */
package io.wondrous.sns.broadcast.end.viewer

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.CachedPaginationDataSource
import io.wondrous.sns.broadcast.end.SuggestedViewModel
import io.wondrous.sns.broadcast.end.viewer.datasource.SuggestionsDataSource
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.live.filters.preference.LiveFiltersSource
import javax.inject.Named
import kotlin.jvm.JvmStatic
import dagger.Provides
import dagger.Subcomponent
import com.selvetor.di.viewmodel.ViewModelFactory

interface BroadcastEndViewer {
    @Subcomponent(modules = [BroadcastEndViewerModule::class])
    interface Component {
        fun inject(fragment: BroadcastEndViewerFragment)
    }

    @dagger.Module
    object BroadcastEndViewerModule {

        @ViewModel
        @Provides
        @JvmStatic
        fun provideBroadcastEndViewerViewModel(
            fragment: Fragment,
            factory: ViewModelFactory<BroadcastEndViewerViewModel>
        ): BroadcastEndViewerViewModel {
            // ViewModelProvider keyed to the fragment builds the view model through the factory
            // only the first time, then returns that same instance for the fragment's lifetime,
            // including across configuration changes.
            return ViewModelProvider(fragment, factory).get(BroadcastEndViewerViewModel::class.java)
        }

        @ViewModel
        @Provides
        @JvmStatic
        fun provideSuggestedViewModel(
            fragment: Fragment,
            factory: ViewModelFactory<SuggestedViewModel>
        ): SuggestedViewModel {
            return ViewModelProvider(fragment, factory).get(SuggestedViewModel::class.java)
        }

        @Provides
        @JvmStatic
        @Named("bev-broadcast-id")
        fun provideBroadcastId(fragment: Fragment): String {
            // requireArguments throws when the fragment has no bundle, and !! throws when
            // "arg_broadcast_id" is absent, so the fragment must always be created with this key.
            return fragment.requireArguments().getString("arg_broadcast_id")!!
        }

        @Provides
        @JvmStatic
        @Named("bev-broadcast-isFollowing")
        fun provideIsFollowing(fragment: Fragment): Boolean {
            // getBoolean yields false when the key is missing, so a missing flag reads as not
            // following.
            return fragment.requireArguments().getBoolean("arg_broadcast_is_following")
        }

        @Provides
        @JvmStatic
        fun provideSuggestionsDataSourceFactory(
            repository: VideoRepository,
            liveFiltersSource: LiveFiltersSource,
            configRepository: ConfigRepository
        ): CachedPaginationDataSource.Factory<String, VideoItem> {
            // Callers see only the generic CachedPaginationDataSource.Factory keyed by String, so
            // the concrete suggestions source can change without touching them.
            return SuggestionsDataSource.Factory(repository, liveFiltersSource, configRepository)
        }

        /**
         * The broadcast and follow sources supply the same label, so both kinds of suggestion
         * event report the same origin value.
         */
        @Provides
        @Named("suggested-broadcast-source")
        @JvmStatic
        fun provideSuggestedBroadcastSource(): String = "end_stream_screen_suggestion"

        @Provides
        @Named("suggested-follow-source")
        @JvmStatic
        fun provideSuggestedFollowSource(): String = "end_stream_screen_suggestion"
    }
}
