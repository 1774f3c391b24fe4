/*
 * Hosts a single live feed tab outside the tabbed pager. The tab comes from the arguments, and on
 * the first creation the tab's feed fragment is added into a plain FrameLayout. Because this
 * fragment lists the same shared view models as LiveFeedFragment, the child tab finds them here.
 */
package io.wondrous.sns.feed2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.aa.swipe.R
import com.meetme.util.androidx.lifecycle.SharedViewModelOwner
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.livebonus.LiveBonusViewModel
import io.wondrous.sns.liveonboarding.LiveOnboardingViewModel
import io.wondrous.sns.service.BroadcastJoinViewModel

/**
 * One live feed tab shown on its own, outside the feed's pager: the tab's fragment (the same one
 * the feed's pager makes for it) is added once as this fragment's child, which shares the view models
 * LiveFeedFragment holds for its tabs.
 */
open class LiveFeedSubTabFragment : SnsFragment(), SharedViewModelOwner {

    /**
     * This is the same list LiveFeedFragment declares, so a tab shown here gets the same set of
     * shared view models as a tab in the pager.
     */
    override fun sharedViewModels(): List<Class<out ViewModel>> = listOf(
        BroadcastJoinViewModel::class.java,
        LiveBonusViewModel::class.java,
        LiveFeedTabsViewModel::class.java,
        LiveFeedNavigationViewModel::class.java,
        LiveOnboardingViewModel::class.java
    )

    /**
     * The container's id is fixed so that the transaction below can target it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        FrameLayout(inflater.context).apply { id = R.id.fragment_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The child is added only on the first creation. After a restore the child fragment
        // manager brings the child back itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val tab = requireArguments().getSerializable(ARG_TAB) as LiveFeedTab
            // A tab with no fragment of its own leaves the container empty.
            createTabFragment(tab)?.let {
                childFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, it, tab.name)
                    .commit()
            }
        }
    }

    /**
     * This mapping matches LiveFeedFragment's createTabFragment, so a tab looks the same here as
     * in the pager.
     */
    private fun createTabFragment(tab: LiveFeedTab): Fragment? = when (tab) {
        LiveFeedTab.FOR_YOU -> LiveFeedForYouFragment()
        LiveFeedTab.TRENDING -> LiveFeedTrendingFragment()
        LiveFeedTab.NEARBY -> LiveFeedNearbyFragment()
        LiveFeedTab.FOLLOWING -> LiveFeedFavoriteFragment()
        LiveFeedTab.DISCOVER -> LiveFeedDiscoverFragment()
        LiveFeedTab.BATTLES -> LiveFeedBattlesFragment()
        LiveFeedTab.NEXT_DATE -> LiveFeedNextDateFragment()
        else -> null
    }

    companion object {
        /**
         * The key is public because LiveFeedFavoritesFragmentFactory writes it directly.
         */
        const val ARG_TAB = "liveFeedTab"

        @JvmStatic
        fun newInstance(tab: LiveFeedTab): LiveFeedSubTabFragment =
            LiveFeedSubTabFragment().apply { arguments = bundleOf(ARG_TAB to tab) }
    }
}
