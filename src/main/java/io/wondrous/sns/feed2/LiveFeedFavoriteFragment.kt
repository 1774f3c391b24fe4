/*
 * Drives the Following feed tab. Once the feed is set up, the view model's suggestedUsersEnabled
 * flag picks the data source factory, so turning suggestions on or off rebuilds the feed from
 * another factory. The view setup installs a fixed per-view-type span lookup on the grid and sends
 * suggestion follow events to the adapter. Each submitted list also sets whether the
 * empty-favorites background is shown. The theme is set up in onAttach before the base attach
 * runs.
 */
package io.wondrous.sns.feed2

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.meetme.util.android.Views
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedFavorite
import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedSuggested
import io.wondrous.sns.feed2.model.LiveFavoritesEmptyHeaderFeedItem
import io.wondrous.sns.feed2.model.LiveFeedItem
import io.wondrous.sns.feed2.model.SuggestedUserVideoFeedItem
import javax.inject.Inject

class LiveFeedFavoriteFragment : AbsLiveFeedFragment<LiveFeedFavoriteFragment>() {

    @Inject
    lateinit var dataSourceFactory: SnsDataSourceLiveFeedFavorite.Factory

    @Inject
    lateinit var dataSourceFactorySuggested: SnsDataSourceLiveFeedSuggested.Factory

    private var favoriteEmptyBackground: ImageView? = null

    override val liveFeedTab: LiveFeedTab = LiveFeedTab.FOLLOWING

    override val feedSource = "following"

    override fun onLiveFeedInit() {
        // Observed with the fragment as lifecycle owner, so every emission swaps the view model's
        // data source factory for as long as the fragment lives.
        viewModel.suggestedUsersEnabled.observe(this) { updateDataSource(it) }
    }

    override fun createGridDecoration(): RecyclerView.ItemDecoration {
        val paddingVertical =
            resources.getDimension(R.dimen.sns_broadcast_feed_grid_suggestion_vertical_padding).toInt()
        return FavoriteSuggestionGridDecoration(paddingVertical, feedTheme.itemSpacing, feedTheme.spanCount)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        favoriteEmptyBackground = view.findViewById(R.id.sns_favorite_empty_bg)
        // Passes each follow change on a suggestion to the adapter so it can update that card in
        // place.
        viewModel.suggestionFollowChanged.subscribeUntilDestroyed { adapter.onSuggestionFollowEvent(it) }
        recyclerView.let { rv ->
            val gridLayoutManager = rv.layoutManager as GridLayoutManager
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Span size per adapter view type
                override fun getSpanSize(position: Int): Int {
                    // Spans are fixed by view type and do not read feedTheme.spanCount: view type
                    // 2 takes 2 spans, types 3 to 5 take 6, and any other type, including a null
                    // adapter, takes 3.
                    return when (rv.adapter?.getItemViewType(position)) {
                        2 -> 2
                        3, 4, 5 -> 6
                        else -> 3
                    }
                }
            }
        }
    }

    override fun getItemSource(videoItem: LiveFeedItem): String? {
        // Suggested users are tagged "following_suggestions" so they can be told apart from
        // followed broadcasters, which get feedSource.
        return if (videoItem is SuggestedUserVideoFeedItem) "following_suggestions" else feedSource
    }

    override fun submitVideos(videos: PagedList<LiveFeedItem>?) {
        super.submitVideos(videos)
        // Runs after the base submission, so the background follows the list that was just handed
        // over.
        Views.setVisibilityFromBoolean(hasEmptyHeader(videos), favoriteEmptyBackground)
    }

    override fun createInjector(): SnsInjector<LiveFeedFavoriteFragment> {
        return object : SnsInjector<LiveFeedFavoriteFragment> {
            override fun inject(instance: LiveFeedFavoriteFragment) {
                feedComponent.inject(instance)
            }
        }
    }

    override fun onAttach(context: Context) {
        initTheme(R.attr.snsLiveFeedFavoriteStyle, R.style.Sns_Feed_Favorite)
        super.onAttach(context)
    }

    private fun updateDataSource(suggestedUsersEnabled: Boolean) {
        if (suggestedUsersEnabled) {
            viewModel.setDataSourceFactory(dataSourceFactorySuggested)
        } else {
            viewModel.setDataSourceFactory(dataSourceFactory)
        }
    }

    private fun hasEmptyHeader(videos: PagedList<LiveFeedItem>?): Boolean {
        val lastKey = videos?.lastKey
        // A last key equal to "0" counts as an empty page, so no background is shown. Otherwise
        // the background shows only if the loaded snapshot holds an empty-header item, and a null
        // list gives false.
        val isEmpty = lastKey == "0"
        return !isEmpty && videos?.snapshot()?.any { item -> item is LiveFavoritesEmptyHeaderFeedItem } ?: false
    }
}
