/*
 * Shows the discover tab of the live feed. After injection through feedComponent, onLiveFeedInit
 * hands the discover data-source factory to the shared viewModel. The fragment reports "discover"
 * as its feed source.
 */
package io.wondrous.sns.feed2

import android.content.Context
import com.aa.swipe.R
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedDiscover
import javax.inject.Inject

class LiveFeedDiscoverFragment : AbsLiveFeedFragment<LiveFeedDiscoverFragment>() {

    @Inject
    lateinit var dataSourceFactory: SnsDataSourceLiveFeedDiscover.Factory

    override val liveFeedTab = LiveFeedTab.DISCOVER

    override val feedSource = "discover"

    override fun onLiveFeedInit() {
        viewModel.setDataSourceFactory(dataSourceFactory)
    }

    override fun createInjector() = object : SnsInjector<LiveFeedDiscoverFragment> {
        override fun inject(input: LiveFeedDiscoverFragment) {
            feedComponent.inject(input)
        }
    }

    override fun onAttach(context: Context) {
        initTheme(R.attr.snsLiveFeedDiscoverStyle, R.style.Sns_Feed_Discover)
        super.onAttach(context)
    }

    override fun onResume() {
        // the flag is read before the super call runs
        val initialFlag = liveFlags.isListeningForGifts
        super.onResume()

        // Gift listening restarts only if the flag was set on entry, so any change made during
        // super.onResume is ignored here.
        if(initialFlag) {
            parentViewModel.startListeningForGifts()
        }
    }
}
