/*
 * Dagger bindings for a discover category screen. The category arguments are read back from the
 * fragment's arguments, and their source is used to build the paging factory. Location is passed
 * as Lazy.
 */
package io.wondrous.sns.feed2.discover

import android.location.Location

import androidx.fragment.app.Fragment

import com.meetme.util.android.os.getParcelableDataExtra

import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedDiscoverCategory
import io.wondrous.sns.live.filters.preference.LiveFiltersSource

import kotlin.jvm.JvmStatic

import dagger.Lazy
import dagger.Module
import dagger.Provides

@Module
object DiscoverCategoryModule {
    @JvmStatic
    @Provides
    fun provideArgs(fragment: Fragment): DiscoverCategoryArgs {
        // The fragment must have arguments, because requireArguments throws IllegalStateException
        // when they are null. LiveFeedDiscoverActivity supplies these arguments.
        return fragment.requireArguments().getParcelableDataExtra()
    }

    /**
     * Location stays Lazy, so the factory obtains it only if it asks for it.
     */
    @JvmStatic
    @Provides
    fun provideFactory(
        videoRepo: VideoRepository,
        args: DiscoverCategoryArgs,
        location: Lazy<Location>,
        liveFilters: LiveFiltersSource
    ) = SnsDataSourceLiveFeedDiscoverCategory.Factory(videoRepo, args.source, location, liveFilters)
}
