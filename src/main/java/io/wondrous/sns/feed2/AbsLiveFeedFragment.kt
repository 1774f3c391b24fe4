/*
 * Base fragment for one live feed tab, showing feed items in a recycler view backed by a paged
 * adapter. onCreate builds the view model and adapter, wires the broadcast-join view model to a
 * streaming service holder and binds adapter feature flags. onViewCreated then binds view-model
 * LiveData to the refresh layout, empty and error views, dialogs and navigation. Adapter clicks
 * reach the listener, which either opens a profile or sends the clicked video and a snapshot of
 * the list to the view model. viewModel and adapter are lateinit and assigned in onCreate, so
 * every other member depends on onCreate having run first.
 */
package io.wondrous.sns.feed2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.CallSuper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import com.meetme.util.android.IntentUtils
import com.meetme.util.androidx.fragment.sharedViewModels
import io.wondrous.sns.BadgeDrawables
import io.wondrous.sns.broadcast.service.StreamingServiceHolder
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.feed2.di.LiveFeedComponent
import io.wondrous.sns.feed2.model.LiveFeedItem
import io.wondrous.sns.feed2.model.SuggestedUserVideoFeedItem
import io.wondrous.sns.feed2.model.UserFeedItem
import io.wondrous.sns.feed2.model.UserVideoFeedItem
import io.wondrous.sns.followers.FavoritesTab
import io.wondrous.sns.profileresult.UserProfileResult
import io.wondrous.sns.service.BroadcastJoinViewModel
import io.wondrous.sns.util.extensions.setVisible
import io.wondrous.sns.util.navigation.LiveBroadcastNavigator
import javax.inject.Inject
import res.IdRes

abstract class AbsLiveFeedFragment<T : AbsLiveFeedFragment<T>> : AbsLiveFeedUiFragment<T>() {

    /**
     * Both shared view models come from the same viewModelFactory; tabsViewModel only receives the
     * yesterday date, while joinViewModel gets the service holder and every clicked video item.
     */
    private val tabsViewModel by sharedViewModels<LiveFeedTabsViewModel> { viewModelFactory }
    private val joinViewModel by sharedViewModels<BroadcastJoinViewModel> { viewModelFactory }

    @Inject
    lateinit var liveBroadcastNavigator: LiveBroadcastNavigator

    @Inject
    open lateinit var defaultViewHolderFactory: LiveFeedViewHolder.Factory

    /**
     * Assigned in onCreate by createAdapter; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: LiveFeedAdapter
    /**
     * A getter, so snsComponent().feedComponent() is called again on every access rather than
     * cached.
     */
    protected val feedComponent: LiveFeedComponent get() = snsComponent().feedComponent()

    lateinit var viewModel: AbsLiveFeedViewModel

    /**
     * Created lazily on first use in onCreate; the same instance goes to configureService,
     * observeItemsToJoin and attachToFragment.
     */
    private val serviceHolder by lazy { StreamingServiceHolder(this) }

    /**
     * Registered on the adapter in onCreate; its callbacks read viewModel and adapter, so they
     * rely on onCreate having run.
     */
    protected val listener = object : LiveFeedAdapter.Listener {

        override fun onFeedItemClicked(item: LiveFeedItem) {
            when (item) {
                is UserFeedItem -> openUserProfile(item.user)
                is SuggestedUserVideoFeedItem -> {
                    // The item is submitted to the join view model before the active check, so it
                    // is submitted for both active and inactive videos.
                    joinViewModel.submitItem(VideoItem(item.video, item.metadata))
                    if (item.video.isActive) {
                        // The paged list is snapshotted now, at click time, so the list passed on
                        // is the one the user saw; a null currentList yields an empty list.
                        val videos = adapter.currentList?.snapshot().orEmpty()
                        post {
                            openVideoItem(item, videos)
                        }
                    } else {
                        // An inactive video without userDetails opens nothing.
                        item.video.userDetails?.let { openUserProfile(it) }
                    }
                }
                is UserVideoFeedItem -> {
                    // Same flow as the suggested-user branch above, for regular user video items.
                    joinViewModel.submitItem(VideoItem(item.video, item.metadata))
                    if (item.video.isActive) {
                        val videos = adapter.currentList?.snapshot().orEmpty()
                        post {
                            openVideoItem(item, videos)
                        }
                    } else {
                        // An inactive video without userDetails opens nothing.
                        item.video.userDetails?.let { openUserProfile(it) }
                    }
                }
                else -> {}
            }
        }

        override fun onFeedItemFollowToggled(userId: String, source: String?) {
            viewModel.onFollowToggled(userId, source)
        }

        override fun onTopStreamerBadgeClicked() {
            viewModel.onTopStreamerBadgeClicked()
        }

        override fun onManageClicked() {
            // Opens the favorites screen directly on its FOLLOWING tab.
            startActivity(appSpecifics.createFavoritesIntent(requireContext(), FavoritesTab.FOLLOWING))
        }
    }

    override fun isCurrentUser(userId: String): Boolean {
        return viewModel.isCurrentUser(userId)
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this), so each fragment instance gets its
     * own LiveFeedViewModel, unlike the shared view models above; subclasses may return a
     * different type.
     */
    open fun createViewModel(): AbsLiveFeedViewModel {
        return ViewModelProvider(this, viewModelFactory)[LiveFeedViewModel::class.java]
    }

    open fun updateEmptyState(isEmpty: Boolean) {
        // Empty state is reported both to the parent view model and to this fragment's own empty
        // view.
        parentViewModel.setEmpty(isEmpty)
        emptyView.setVisible(isEmpty)
    }

    open fun createAdapter(layoutInflaterForCardItems: LayoutInflater, viewHolderFactory: LiveFeedViewHolder.Factory): LiveFeedAdapter {
        return LiveFeedAdapter(layoutInflaterForCardItems, viewHolderFactory)
    }

    override fun onEmptyButtonClick(emptyScreenType: EmptyScreenType) {
        // The current filters value is passed as it stands and may be null if none was set.
        navViewModel.onEmptyScreen(emptyScreenType, liveFeedTab, parentViewModel.filters.value)
    }

    override fun onResume() {
        super.onResume()
        // The view model is told whether the fragment is currently user-visible at resume time.
        viewModel.onResumed(userVisibleHint)
    }

    /**
     * The default returns feedSource for every item, whatever its type.
     */
    open fun getItemSource(videoItem: LiveFeedItem): String? {
        // may be overridden for different sources for videoItem
        return feedSource
    }

    open fun setupRecyclerView() {
        recyclerView.adapter = adapter
    }

    override fun onRefreshRequested() {
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is attached before the observers below start submitting lists to it.
        setupRecyclerView()

        viewModel.isRefreshEnabled().observe(viewLifecycleOwner, Observer { isRefreshEnabled ->
            refreshLayout.isEnabled = isRefreshEnabled == true
        })

        // The adapter list and followed user ids are cleared only when a refresh starts.
        viewModel.isRefreshing().observe(viewLifecycleOwner, Observer { isRefreshing ->
            if (isRefreshing == true) clearAdapter()
            refreshLayout.isRefreshing = isRefreshing == true
        })

        // Bound to lifecycleOwner, not viewLifecycleOwner like the observers around it.
        viewModel.lifecycleDisposer().bindTo(lifecycleOwner)

        // submitVideos also stops the refresh indicator once a list arrives.
        viewModel.videos().observe(viewLifecycleOwner, Observer { submitVideos(it) })

        viewModel.isRecyclerViewVisible().observe(viewLifecycleOwner, Observer {
            recyclerView.setVisible(it)
        })

        viewModel.emptyScreenTypes().observe(viewLifecycleOwner, Observer {
            // Null values are ignored, so no empty screen is shown for them.
            it?.let { showEmptyScreen(it) }
        })

        viewModel.isEmptyState().observe(viewLifecycleOwner, Observer {
            updateEmptyState(it == true)
        })

        viewModel.errorScreens().observe(viewLifecycleOwner, Observer {
            showErrorScreen(it)
        })

        viewModel.isErrorViewVisible().observe(viewLifecycleOwner, Observer {
            errorView.setVisible(it)
            // errorView takes the raw value, but setVisibleToUser is called only for a non-null
            // value.
            it?.let { isVisible ->
                setVisibleToUser(isVisible)
            }
        })

        viewModel.yesterdayDate().observe(viewLifecycleOwner, Observer {
            it?.let { date -> tabsViewModel.setDate(date) }
        })

        viewModel.broadcastEvents().observe(viewLifecycleOwner, Observer {
            // Navigation happens only when getContentIfNotHandled returns non-null content; no
            // source intent is passed.
            it.getContentIfNotHandled()?.let { params ->
                liveBroadcastNavigator.navigateToBroadcast(requireContext(), null, params)
            }
        })

        viewModel.badgeInfo().observe(viewLifecycleOwner, Observer {
            // Each emission shows a new badge dialog in the child fragment manager.
            BadgeDrawables.createBadgeDialog(requireContext(), it, false).show(childFragmentManager, null)
        })

        viewModel.shareUrls().observe(viewLifecycleOwner, Observer {
            // Null or empty URLs are skipped; anything else is parsed and opened.
            if (!it.isNullOrEmpty()) {
                IntentUtils.openUri(requireActivity(), Uri.parse(it))
            }
        })

        // These toggles go through observeToggle, which maps null to false and uses the view
        // lifecycle.
        observeToggle(viewModel.isTopGifterFeedCardBadgeEnabled) {
            adapter.setTopGifterEnabled(it)
        }

        observeToggle(viewModel.isRecommendedIndicatorEnabled) {
            adapter.setRecommendedIndicatorEnabled(it)
        }

        observeToggle(viewModel.isFavoritesManagementEnabled) {
            adapter.setFavoritesManagementEnabled(it)
        }

        // Subclass hook, called only after all observers above are registered.
        onLiveFeedInit()
    }

    @CallSuper
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The hint can change before onCreate assigns viewModel, hence the isInitialized guard;
        // after that, every change to visible triggers a refresh.
        if (isVisibleToUser && ::viewModel.isInitialized) {
            viewModel.refresh()
        }
    }

    private fun clearAdapter() {
        // Followed ids are dropped, the list is set to null to empty it, and notifyDataSetChanged
        // forces a full rebind of the now-empty adapter.
        adapter.clearFollowedUserIds()
        adapter.submitList(null)
        adapter.notifyDataSetChanged()
    }

    /**
     * Used by the default getItemSource as the source of every clicked video.
     */
    abstract val feedSource: String

    private fun observeToggle(toggle: LiveData<Boolean>, block: (Boolean) -> Unit) {
        // Uses viewLifecycleOwner, so it may only be called once the view exists, as in
        // onViewCreated.
        toggle.observe(viewLifecycleOwner, Observer { block(it == true) })
    }

    open fun submitVideos(videos: PagedList<LiveFeedItem>?) {
        adapter.submitList(videos)
        // A list arriving also ends any refresh shown by isRefreshing.
        refreshLayout.isRefreshing = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come first: the next line and every observer below use viewModel.
        viewModel = createViewModel()
        viewModel.setLiveFeedTab(liveFeedTab)
        // The service is configured before items are observed, with the same holder in both calls.
        joinViewModel.configureService(serviceHolder)
        joinViewModel.observeItemsToJoin(serviceHolder)

        // Attach only if preemptive join is enabled
        val preemptiveJoinEnabled = joinViewModel.preemptiveJoinEnabled
        // The observer removes itself at the first non-null value, ignoring the t argument, so
        // attachToFragment runs at most once and only if that value is true; a null value keeps it
        // registered.
        preemptiveJoinEnabled.observe(userVisibleLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                preemptiveJoinEnabled.value?.let {
                    preemptiveJoinEnabled.removeObserver(this)
                    if (it) {
                        joinViewModel.attachToFragment(this@AbsLiveFeedFragment, serviceHolder)
                    }
                }
            }
        })

        // The adapter is built in onCreate and outlives the view, so the flags below are observed
        // with the fragment itself as owner rather than the view lifecycle.
        adapter = createAdapter(feedTheme.layoutInflaterForCardItems, defaultViewHolderFactory)
        adapter.setListener(listener)
        viewModel.isTopStreamerEnabled().observe(this, Observer { adapter.setTopStreamerEnabled(it == true) })
        viewModel.isStreamDescriptionsEnabled().observe(this, Observer { adapter.setStreamDescriptionsEnabled(it == true) })
        viewModel.isStreamerAgeEnabled().observe(this, Observer { adapter.setStreamerAgeEnabled(it == true) })
        viewModel.isVsIconEnabled().observe(this, Observer { adapter.setVsIconEnabled(it == true) })
        viewModel.isBattleTagEnabled().observe(this, Observer { adapter.setBattleTagEnabled(it == true) })
        // On the NEXT_DATE tab the decoration stays off whatever the flag says; for example
        // NEXT_DATE with flag true gives false, while any other tab with flag true gives true.
        viewModel.isNextDateEnabled().observe(this, Observer { adapter.setNextDateDecorationEnabled(liveFeedTab != LiveFeedTab.NEXT_DATE && it == true) })
        viewModel.isDistanceDisplayEnabled().observe(this, Observer { adapter.setDistanceDisplayEnabled(it == true) })
        viewModel.isFeaturedEnabled().observe(this, Observer { adapter.setFeaturedDecorationEnabled(it == true) })
        viewModel.isBlindDateEnabled().observe(this, Observer { adapter.setBlindDateDecorationEnabled(it == true) })
        // Same NEXT_DATE exclusion as the next-date decoration above.
        viewModel.isDateNightEnabled().observe(this, Observer { adapter.setDateNightDecorationEnabled(it == true && liveFeedTab != LiveFeedTab.NEXT_DATE) })
        viewModel.isTopGifterEnabled().observe(this, Observer { adapter.setNextGuestDecorationEnabled(it == true) })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Only a RESULT_OK intent with the toggle-follow action is applied; any other result
            // from the profile screen is ignored.
            IdRes.sns_request_view_profile -> {
                // Apply the follow toggle result returned by the profile screen
                if (resultCode == Activity.RESULT_OK
                    && data != null
                    && data.action == "com.meetme.intent.action.TOGGLE_FOLLOW"
                ) {
                    // The !! throws if a matching intent lacks the profile result extra.
                    val result = data.getParcelableExtra<UserProfileResult>("com.meetme.intent.extra.profileIntentResult")!!
                    // The second argument is always null here; the selected state and source come
                    // from the profile result.
                    viewModel.toggleFollow(result.parseUserId, null, result.selected, result.source)
                }
            }
            IdRes.sns_request_top_streamer_learn_more -> {
                // The view model is told only when the learn-more screen returns RESULT_OK.
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.onTopStreamerLearnMore()
                }
            }
        }
    }

    /**
     * The default just delegates to navigateToStreamerProfile; subclasses may open profiles
     * differently.
     */
    open protected fun openUserProfile(user: SnsUserDetails) {
        navigateToStreamerProfile(user)
    }

    open protected fun openVideoItem(videoItem: LiveFeedItem, videos: List<LiveFeedItem>) {
        // Other item types do nothing; for video items the source comes from getItemSource and the
        // current filters may be null.
        if (videoItem is SuggestedUserVideoFeedItem || videoItem is UserVideoFeedItem) {
            val itemSource = getItemSource(videoItem)
            viewModel.onVideoClicked(videoItem, videos, itemSource, parentViewModel.filters.value)
        }
    }
}
