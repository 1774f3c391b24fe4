/*
 * Drives the For You feed tab. It uses one data source factory and pushes the loaded list to the
 * parent view model as user video items. A preview setting from the view model controls whether
 * the adapter hides the first card. The setting needs preview enabled and either small-screen
 * support or a tall screen. Each item is tagged with a source string built from its recommendation
 * and following flags, and the parent can be refreshed when the fragment resumes.
 */
package io.wondrous.sns.feed2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.aa.swipe.R
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedForYou
import io.wondrous.sns.feed2.model.LiveFeedItem
import io.wondrous.sns.feed2.model.UserVideoFeedItem
import javax.inject.Inject

class LiveFeedForYouFragment : AbsLiveFeedFragment<LiveFeedForYouFragment>() {

    @Inject
    lateinit var dataSourceFactory: SnsDataSourceLiveFeedForYou.Factory

    override fun onLiveFeedInit() {
        viewModel.setDataSourceFactory(dataSourceFactory)
    }

    override fun onResume() {
        // The flag is read before super.onResume runs, so the decision reflects its state on
        // entry.
        val shouldRefresh = liveFlags.shouldRefreshOnResume()
        super.onResume()
        if (shouldRefresh) {
            parentViewModel.refresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every list item must be a UserVideoFeedItem, because the cast fails on any other item
        // type.
        LiveDataUtils.map(viewModel.list) { videos -> videos.map { it as UserVideoFeedItem } }.observe(
            viewLifecycleOwner
        ) {
            parentViewModel.setItems(it)
        }

        (viewModel as LiveFeedForYouViewModel)
            .previewAvailable
            .observe(viewLifecycleOwner) { (enablePreview, enableForSmallScreen) ->
                val allowedScreen = enableForSmallScreen || isTallScreen()
                // Example: preview on, small-screen off, 1080x1920 gives a ratio of about 1.78,
                // which is not tall, so the offset is 0. At 1080x2340 the ratio is about 2.17, so
                // the offset is 1 and the adapter skips the first item. The adapter cast relies on
                // createAdapter below.
                val preview = enablePreview && allowedScreen
                (adapter as LiveFeedForYouAdapter).setOffset(if (preview) 1 else 0)
            }
    }

    override fun createAdapter(
        layoutInflaterForCardItems: LayoutInflater,
        viewHolderFactory: LiveFeedViewHolder.Factory
    ): LiveFeedAdapter {
        return LiveFeedForYouAdapter(layoutInflaterForCardItems, viewHolderFactory)
    }

    override fun createViewModel(): AbsLiveFeedViewModel {
        // Scoped to this fragment. The cast to LiveFeedForYouViewModel in onViewCreated depends on
        // this class.
        return ViewModelProvider(this, viewModelFactory).get(LiveFeedForYouViewModel::class.java)
    }

    override val liveFeedTab: LiveFeedTab = LiveFeedTab.FOR_YOU

    override fun getItemSource(videoItem: LiveFeedItem): String {
        return if (videoItem is UserVideoFeedItem) {
            val isRecommendation = videoItem.metadata.isRecommendation
            val isFavorite = videoItem.metadata.isFollowing.isFollowing()
            // Example: a recommendation the user already follows gives
            // "for_you_recommended_favorite", and an unfollowed non-recommendation gives
            // "for_you_fallback".
            getRecommendationSource(isRecommendation, isFavorite)
        } else {
            feedSource
        }
    }

    override val feedSource: String = "for_you"

    override fun createInjector(): SnsInjector<LiveFeedForYouFragment> {
        return object : SnsInjector<LiveFeedForYouFragment> {
            override fun inject(instance: LiveFeedForYouFragment) {
                feedComponent.inject(instance)
            }
        }
    }

    override fun onAttach(context: Context) {
        initTheme(R.attr.snsLiveFeedForYouStyle, R.style.Sns_Feed_ForYou)
        super.onAttach(context)
    }

    private fun getRecommendationSource(isRecommendation: Boolean, isFavorite: Boolean): String {
        return when {
            isRecommendation && isFavorite -> "for_you_recommended_favorite"
            isRecommendation && !isFavorite -> "for_you_recommended"
            !isRecommendation && isFavorite -> "for_you_fallback_favorite"
            else -> "for_you_fallback"
        }
    }

    private fun isTallScreen(): Boolean {
        val displayMetrics = requireContext().resources.displayMetrics
        // Float division keeps the fraction; with integer division 1080x1920 would give 1.
        val ratio = displayMetrics.heightPixels / displayMetrics.widthPixels.toFloat()
        // Strictly greater, so a ratio of exactly 1.8 is not tall.
        return ratio > ALLOWED_SCREEN_SIZE_RATIO
    }

    companion object {

        /**
         * Height-to-width ratio above which a screen counts as tall.
         */
        private const val ALLOWED_SCREEN_SIZE_RATIO = 1.8f
    }
}
