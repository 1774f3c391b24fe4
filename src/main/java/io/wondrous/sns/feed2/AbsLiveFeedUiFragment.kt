/*
 * Provides a base fragment for one live-feed tab. It inflates the feed layout through a themed
 * inflater, sets up a grid RecyclerView with two decorations and a swipe-to-refresh control, and
 * sends refresh, empty-state and error-state handling to hooks that subclasses fill in. Subclasses
 * supply the tab, the current-user check and the refresh action. initTheme must run before
 * onAttach, because onAttach, onCreateView and the layout and decoration factories all read
 * feedTheme. Two view models obtained through sharedViewModels connect it to the parent: a
 * userVisible value equal to this tab starts a scroll to the top, and skipStartState switches a
 * skippable lifecycle that exists only between onCreateView and onDestroyView.
 */
package io.wondrous.sns.feed2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.meetme.util.android.recyclerview.RecyclerViews
import com.meetme.util.android.ui.EmptyView
import com.meetme.util.android.ui.SnsTabEmptyStateView
import com.meetme.util.androidx.fragment.sharedViewModels
import io.wondrous.sns.ErrorScreenVariant
import io.wondrous.sns.LiveFlags
import io.wondrous.sns.R
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.androidx.lifecycle.SkippableStartStateLifecycle
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.fragment.SnsDaggerFragment
import io.wondrous.sns.streamerprofile.StreamerProfileViewManager
import io.wondrous.sns.ui.decorations.DrawDecorationStrategyFactory
import io.wondrous.sns.util.MiniProfileViewManager
import io.wondrous.sns.util.navigation.NavigationController
import javax.inject.Inject

/**
 * The self-referencing type parameter T is passed on to SnsDaggerFragment, so each subclass names
 * itself here.
 */
abstract class AbsLiveFeedUiFragment<T : AbsLiveFeedUiFragment<T>> : SnsDaggerFragment<T>() {

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @Inject
    lateinit var navFactory: NavigationController.Factory

    @Inject
    lateinit var miniProfileManager: MiniProfileViewManager

    @Inject
    lateinit var streamerProfileManager: StreamerProfileViewManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var liveFlags: LiveFlags

    protected val TAG: String = javaClass.simpleName

    protected val navViewModel by sharedViewModels<LiveFeedNavigationViewModel> { viewModelFactory }
    protected val parentViewModel by sharedViewModels<LiveFeedTabsViewModel> { viewModelFactory }

    protected lateinit var recyclerView: RecyclerView
    protected lateinit var refreshLayout: SwipeRefreshLayout
    protected lateinit var emptyView: SnsTabEmptyStateView
    protected lateinit var errorView: EmptyView

    /**
     * This is null before onCreateView and after onDestroyView. setSkipStartState uses a safe
     * call, so calls made outside that window are ignored.
     */
    private var skippableLifecycle: SkippableStartStateLifecycle? = null

    // Lifecycle owner backed by the skippable start-state lifecycle of the view
    protected val skippableLifecycleOwner: LifecycleOwner = object : LifecycleOwner {

        // Reading lifecycle while skippableLifecycle is null throws a NullPointerException, so
        // this owner may only be used while the view exists.
        override val lifecycle: Lifecycle get() = skippableLifecycle!!
    }

    private val layoutRes = R.layout.sns_fragment_live_feed
    lateinit var navigator: NavigationController
    lateinit var feedTheme: FeedTheme

    override fun onDestroyView() {
        skippableLifecycle = null
        super.onDestroyView()
    }

    @LayoutRes
    protected open fun getLayoutRes(): Int = layoutRes

    fun initTheme(attrResId: Int, defStyleId: Int) {
        feedTheme = FeedTheme(requireContext(), attrResId, defStyleId)
    }

    abstract fun isCurrentUser(userId: String): Boolean
    abstract val liveFeedTab: LiveFeedTab
    abstract fun onRefreshRequested()

    /**
     * This is a fallback for smoothScrollToTop. If the smooth scroll has not settled when it runs,
     * it stops the scroll and jumps straight to position 0.
     */
    private val snapRecyclerScroll = Runnable {
        recyclerView.stopScroll()
        recyclerView.scrollToPosition(0)
    }

    override fun onPause() {
        // A pending snap is dropped so it cannot move the list after the fragment is paused.
        recyclerView.removeCallbacks(snapRecyclerScroll)
        super.onPause()
    }

    protected open fun createLayoutManager(): RecyclerView.LayoutManager =
        GridLayoutManager(feedTheme.contextForCardItems, feedTheme.spanCount)

    protected open fun createGridDecoration(): RecyclerView.ItemDecoration =
        LiveGridDecoration(feedTheme.itemSpacing, feedTheme.spanCount, feedTheme.includeEdge, feedTheme.includeTopEdge)

    protected open fun createFeedItemDecoration(): RecyclerView.ItemDecoration =
        LiveFeedItemDecoration(DrawDecorationStrategyFactory(feedTheme.contextForCardItems))

    /**
     * The literal "Streamer Search" is passed to the navigator as the last argument, alongside
     * whether the profile belongs to the current user.
     */
    protected fun navigateToStreamerProfile(userDetails: SnsUserDetails) {
        navigator.navigateToStreamerProfile(
            streamerProfileManager,
            this,
            userDetails,
            isCurrentUser(userDetails.objectId),
            "Streamer Search"
        )
    }

    /**
     * A null variant leaves errorView exactly as it was. Otherwise the button is shown, and each
     * variant picks a style attribute and, except for the nearby-profile roadblock, a click
     * action. appName is filled in only for UPGRADE_APP and is passed to applyStyleAttr.
     */
    protected open fun showErrorScreen(errorScreenVariant: ErrorScreenVariant?) {
        if (errorScreenVariant == null) {
            // No error
            return
        }
        errorView.setButtonVisibility(View.VISIBLE)
        var appName: String? = null
        val styleAttr = when (errorScreenVariant) {
            ErrorScreenVariant.MAINTENANCE -> {
                errorView.setButtonClickListener(View.OnClickListener { navViewModel.openWebsite() })
                R.attr.snsFeedErrorMaintenanceStyle
            }
            ErrorScreenVariant.NO_CONNECTION -> {
                errorView.setButtonClickListener(View.OnClickListener { onRefreshRequested() })
                R.attr.snsFeedErrorNoConnectionStyle
            }
            ErrorScreenVariant.UPGRADE_APP -> {
                errorView.setButtonClickListener(View.OnClickListener { navViewModel.openSnsAppMarketplacePage() })
                appName = appSpecifics.appDefinition.appName
                R.attr.snsFeedErrorUpgradeAppStyle
            }
            ErrorScreenVariant.SUSPENDED -> {
                errorView.setButtonClickListener(View.OnClickListener { navViewModel.openWebsite() })
                R.attr.snsFeedErrorBannedUserStyle
            }
            ErrorScreenVariant.NEARBY_PROFILE_ROADBLOCK -> R.attr.snsFeedErrorNearbyProfileRoadblockStyle
        }
        // A zero attribute is never applied, so applyStyleAttr only receives a real style
        // attribute.
        if (styleAttr != 0) {
            errorView.applyStyleAttr(styleAttr, appName)
        }
    }

    open fun setVisibleToUser(isVisible: Boolean) {
        parentViewModel.setFragmentVisible(isVisible)
    }

    /**
     * This runs when the parent's userVisible value matches this tab. Both exit paths call
     * parentViewModel.resetScrolling, either at once or after the scroll settles.
     */
    private fun smoothScrollToTop() {
        // the list can't be scrolled, so just refresh
        if (!RecyclerViews.canScrollInDirection(recyclerView, 0)) {
            onRefreshRequested()
            parentViewModel.resetScrolling()
            return
        }
        // once scrolling settles, cancel the pending snap and reset the scrolling state
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView.removeCallbacks(snapRecyclerScroll)
                    recyclerView.removeOnScrollListener(this)
                    parentViewModel.resetScrolling()
                }
            }
        })
        // Any earlier snap is removed before the new one is posted, so at most one is pending. If
        // the idle callback has not cancelled it within 1500 ms, the list jumps to position 0.
        recyclerView.smoothScrollToPosition(0)
        recyclerView.removeCallbacks(snapRecyclerScroll)
        recyclerView.postDelayed(snapRecyclerScroll, 1500)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout from getLayoutRes must contain all four ids. A missing one makes the non-null
        // assertion throw here.
        recyclerView = view.findViewById(android.R.id.list)!!
        refreshLayout = view.findViewById(R.id.refreshLayout)!!
        emptyView = view.findViewById(R.id.emptyView)!!
        errorView = view.findViewById(R.id.errorView)!!

        recyclerView.layoutManager = createLayoutManager()
        recyclerView.addItemDecoration(createGridDecoration())
        recyclerView.addItemDecoration(createFeedItemDecoration())

        // The refresh indicator starts on and stays on until other code clears it.
        refreshLayout.isRefreshing = true
        // A pull-to-refresh asks the subclass to reload, stops any fling so the list does not keep
        // moving, and then calls the onRefreshed hook.
        refreshLayout.setOnRefreshListener {
            onRefreshRequested()
            recyclerView.stopScroll()
            onRefreshed()
        }
        // The value is inverted before use. For example, true from the parent becomes
        // setSkipStartState(false).
        parentViewModel.skipStartState.observe(viewLifecycleOwner, Observer {
            setSkipStartState(!it)
        })
    }

    open fun onRefreshed() {
        // no-op
    }

    @CallSuper
    protected open fun showEmptyScreen(emptyScreenType: EmptyScreenType) {
        // A zero resource id leaves that field unchanged, so text from an earlier empty screen can
        // remain.
        emptyScreenType.run {
            if (buttonStringId != 0) {
                emptyView.setButtonText(buttonStringId)
            }
            if (messageStringId != 0) {
                emptyView.setMessage(messageStringId)
            }
            if (titleStringId != 0) {
                emptyView.setTitle(titleStringId)
            }
        }

        // The listener passes the same emptyScreenType on to onEmptyButtonClick, so subclasses can
        // respond differently for each type.
        emptyView.setButtonClickListener(View.OnClickListener { onEmptyButtonClick(emptyScreenType) })
    }

    protected open fun onEmptyButtonClick(emptyScreenType: EmptyScreenType) {
        // no-op
    }

    override fun onAttach(context: Context) {
        // The context passed in is replaced by feedTheme.contextForFeedView. feedTheme is
        // lateinit, so this throws if initTheme has not been called before attach.
        super.onAttach(feedTheme.contextForFeedView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigator = navFactory.create(this)
        // This observer is tied to the fragment's lifecycle rather than the view's, so it stays
        // registered across view recreation.
        parentViewModel.userVisible.observe(this, Observer {
            if (it == liveFeedTab) {
                smoothScrollToTop()
            }
        })
    }

    fun setSkipStartState(skipStartState: Boolean) {
        skippableLifecycle?.skipStartState = skipStartState
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        skippableLifecycle = SkippableStartStateLifecycle(viewLifecycleOwner, true)
        // The themed feedTheme.layoutInflater is used instead of the inflater passed in, so the
        // layout picks up the feed theme.
        return feedTheme.layoutInflater.inflate(getLayoutRes(), container, false)
    }

    protected open fun onLiveFeedInit() {
        // Optionally override for extra initialization
    }
}
