package io.wondrous.sns.feed2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.aa.swipe.R
import com.google.android.material.tabs.TabLayout
import com.meetme.util.android.bindFragmentId
import com.meetme.util.androidx.fragment.sharedViewModels
import com.meetme.util.androidx.lifecycle.SharedViewModelOwner
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.data.model.liveonboarding.OnboardingType
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsDaggerFragment
import io.wondrous.sns.livebonus.LiveBonusViewModel
import io.wondrous.sns.liveonboarding.LiveOnboardingViewModel
import io.wondrous.sns.liveonboarding.nue.LiveOnboardingNueDialog
import io.wondrous.sns.livetools.LiveToolsDialogFragment
import io.wondrous.sns.service.BroadcastJoinViewModel
import io.wondrous.sns.toolsmenu.ToolsMenuDialogFragment
import io.wondrous.sns.util.navigation.NavigationController
import javax.inject.Inject

/**
 * The live feed's tabs (no file held this class; written from LiveStreamContainerFragment and
 * ViewerDefaultOverlayConfig): one page per tab in the live config's tab order, each page a feed
 * fragment; it holds the view models its tabs share. Back from any tab but the first returns to
 * the first. Its tools button opens the tools state the live config gives (ToolsMenu or StreamerTools).
 */
class LiveFeedFragment : SnsDaggerFragment<LiveFeedFragment>(), SharedViewModelOwner {

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navFactory: NavigationController.Factory

    private val navViewModel by sharedViewModels<LiveFeedNavigationViewModel> { viewModelFactory }

    private val onboardingViewModel by sharedViewModels<LiveOnboardingViewModel> { viewModelFactory }

    private val tabLayout: TabLayout by bindFragmentId(R.id.sns_live_feed_tab_layout)
    private val viewPager: ViewPager by bindFragmentId(R.id.sns_live_feed_view_pager)
    private val toolsButton: View by bindFragmentId(R.id.sns_live_feed_tools)

    private val tabs = mutableListOf<LiveFeedTab>()

    override fun sharedViewModels(): List<Class<out ViewModel>> {
        return listOf(
                BroadcastJoinViewModel::class.java,
                LiveBonusViewModel::class.java,
                LiveFeedTabsViewModel::class.java,
                LiveFeedNavigationViewModel::class.java,
                LiveOnboardingViewModel::class.java
        )
    }

    override fun createInjector() = SnsInjector<LiveFeedFragment> {
        snsComponent().feedComponent().inject(it)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_fragment_live_feed_tabs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pagerAdapter = TabsAdapter()
        viewPager.adapter = pagerAdapter
        tabLayout.setupWithViewPager(viewPager)

        // Tabs without a feed screen are left out (checked on the main thread: a fragment is built there)
        configRepository.liveConfig
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { config -> config.feedTabOrder.filter { createTabFragment(it) != null } }
            .observe { feedTabs ->
                tabs.clear()
                tabs.addAll(feedTabs)
                pagerAdapter.notifyDataSetChanged()
            }

        // The tools button: the sortable tools menu when the live config enables it, else the streamer tools sheet
        configRepository.liveConfig
            .map { config -> config.toolsMenuConfig.let { if (it.enabled) ToolsMenu(it.items) else StreamerTools } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .observe { tools ->
                toolsButton.visibility = if (tools.visible) View.VISIBLE else View.GONE
                toolsButton.setOnClickListener { showTools(tools) }
            }

        // The live onboarding's NUE dialog, once for a member; its close button marks it shown
        onboardingViewModel.nueOnboardingDialogShow.observe { event ->
            if (event.getContentIfNotHandled() == true) LiveOnboardingNueDialog.showIfNotShown(childFragmentManager)
        }
        childFragmentManager.setFragmentResultListener("RESULT_LIVE_NUE_DIALOG", viewLifecycleOwner) { _, result ->
            onboardingViewModel.dismissOnboarding(OnboardingType.NUE_LIVE_TAB, result.getBoolean("DISMISSED_BY_BUTTON"))
        }
        onboardingViewModel.onboardingShown.observe { }

        // The tabs' empty screens: go live, or to the trending tab from the empty favorites
        navViewModel.emptyScreenClicks().observe(viewLifecycleOwner) { event ->
            when (event.getContentIfNotHandled()?.type) {
                EmptyScreenType.NO_BROADCASTS -> navFactory.create(this).startBroadcasting()
                EmptyScreenType.NO_FAVORITES -> viewPager.currentItem = tabs.indexOf(LiveFeedTab.TRENDING)
                null -> Unit
            }
        }
    }

    /** True when back was used to return to the first tab. */
    fun onBackPressed(): Boolean {
        if (view == null || viewPager.currentItem == 0) return false
        viewPager.currentItem = 0
        return true
    }

    private fun showTools(tools: ToolsMenuVisibility) = when (tools) {
        is ToolsMenu -> ToolsMenuDialogFragment.create(items = tools.items)
            .show(childFragmentManager, ToolsMenuDialogFragment::class.java.simpleName)
        StreamerTools -> LiveToolsDialogFragment.show(this)
        HideToolsMenu -> Unit
    }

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

    private fun tabTitle(tab: LiveFeedTab): Int = when (tab) {
        LiveFeedTab.FOR_YOU -> R.string.sns_live_feed_tab_for_you
        LiveFeedTab.TRENDING -> R.string.sns_live_feed_tab_trending
        LiveFeedTab.NEARBY -> R.string.sns_live_feed_tab_nearby
        LiveFeedTab.FOLLOWING -> R.string.sns_live_feed_tab_following
        LiveFeedTab.DISCOVER -> R.string.sns_live_feed_tab_discover
        LiveFeedTab.BATTLES -> R.string.sns_live_feed_tab_battles
        else -> R.string.sns_live_feed_tab_next_date
    }

    private inner class TabsAdapter : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = tabs.size

        override fun getItem(position: Int): Fragment = createTabFragment(tabs[position])!!

        override fun getPageTitle(position: Int): CharSequence = getString(tabTitle(tabs[position]))

        // Pages are recreated when the tab order changes
        override fun getItemPosition(`object`: Any): Int = POSITION_NONE
    }
}
