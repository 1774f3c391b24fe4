/*
 * Backs the trending live feed tab: it gives the feed view model the trending data source factory
 * and applies the trending theme before the base class attaches. On resume it asks liveFlags
 * whether a refresh is due and, if so, refreshes the parent view model rather than this tab's own.
 */
package io.wondrous.sns.feed2

import android.content.Context
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedTrending
import javax.inject.Inject
import com.aa.swipe.R

class LiveFeedTrendingFragment : AbsLiveFeedFragment<LiveFeedTrendingFragment>() {
    @Inject
    internal lateinit var dataSourceFactory: SnsDataSourceLiveFeedTrending.Factory

    override val feedSource: String
        get() = "trending"

    override val liveFeedTab: LiveFeedTab = LiveFeedTab.TRENDING

    override fun onLiveFeedInit() {
        viewModel.setDataSourceFactory(dataSourceFactory)
    }

    override fun onResume() {
        // The flag is read before super.onResume runs, so the decision uses the state from before
        // the base class resumes.
        val shouldRefresh = liveFlags.shouldRefresh()
        super.onResume()
        if (shouldRefresh) {
            parentViewModel.refresh()
        }
    }

    override fun createInjector(): SnsInjector<LiveFeedTrendingFragment> = object : SnsInjector<LiveFeedTrendingFragment> {
        override fun inject(it: LiveFeedTrendingFragment) {
            feedComponent.inject(it)
        }
    }

    override fun onAttach(context: Context) {
        initTheme(R.attr.snsLiveFeedTrendingStyle, R.style.Sns_Feed_Trending)
        super.onAttach(context)
    }
}
