/*
 * Shows the live feed for one discover category. Injection supplies a data source factory, which
 * is handed to the feed view model when the base fragment initialises the feed. The fragment
 * records when it is paused so that it can refresh the parent view model on its next resume. It
 * also lists the view models it shares with its host and applies its theme before attaching.
 */
package io.wondrous.sns.feed2.discover

import android.content.Context

import androidx.lifecycle.ViewModel

import com.aa.swipe.R

import com.meetme.util.androidx.lifecycle.SharedViewModelOwner

import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.feed2.AbsLiveFeedFragment
import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedDiscoverCategory
import io.wondrous.sns.feed2.LiveFeedNavigationViewModel
import io.wondrous.sns.feed2.LiveFeedTabsViewModel
import io.wondrous.sns.livebonus.LiveBonusViewModel
import io.wondrous.sns.liveonboarding.LiveOnboardingViewModel
import io.wondrous.sns.service.BroadcastJoinViewModel

import javax.inject.Inject

class DiscoverCategoryFragment : AbsLiveFeedFragment<DiscoverCategoryFragment>(), SharedViewModelOwner {

    /**
     * Built by DiscoverCategoryModule.provideFactory from the category source in the fragment
     * arguments.
     */
    @Inject
    lateinit var dataSourceFactory: SnsDataSourceLiveFeedDiscoverCategory.Factory

    override val feedSource = "discover_category"

    override val liveFeedTab = LiveFeedTab.DISCOVER_CATEGORY

    /**
     * Gives the feed view model this category's factory, so paging goes through
     * SnsDataSourceLiveFeedDiscoverCategory.
     */
    override fun onLiveFeedInit() {
        viewModel.setDataSourceFactory(dataSourceFactory)
    }

    /** Whether the fragment was paused, out of sight, since it was last resumed. */
    private val visibilityState = object {
        var paused = false
        fun wasHidden() = paused
    }

    override fun onPause() {
        super.onPause()
        visibilityState.paused = true
    }

    override fun onResume() {
        // The flag is read before it is cleared, so only a resume that follows a pause triggers a
        // refresh. The first resume after creation sees false and does not refresh.
        val wasHidden = visibilityState.wasHidden()
        visibilityState.paused = false
        super.onResume()

        if (wasHidden) { // Refresh the parent view model
            parentViewModel.refresh()
        }
    }

    /**
     * Walks from liveComponent through the fragment component to the discover category
     * subcomponent, which fills in dataSourceFactory.
     */
    override fun createInjector(): SnsInjector<DiscoverCategoryFragment> = SnsInjector {
        liveComponent.fragmentComponentBuilder()
            .fragment(this)
            .build()
            .discoverCategoryComponent()
            .inject(this)
    }

    override fun onAttach(context: Context) {
        // The theme is set before super.onAttach runs.
        initTheme(R.attr.snsLiveFeedDiscoverCategoryStyle, R.style.Sns_Feed_Discover_Category)
        super.onAttach(context)
    }

    /**
     * These view model classes are reported as shared rather than owned by this fragment alone.
     */
    override fun sharedViewModels(): List<Class<out ViewModel>> {
        return listOf(
                BroadcastJoinViewModel::class.java,
                LiveBonusViewModel::class.java,
                LiveFeedTabsViewModel::class.java,
                LiveFeedNavigationViewModel::class.java,
                LiveOnboardingViewModel::class.java
        )
    }
}
