/*
 * A leaderboard list screen whose content, screen state (loading, empty, error, content) and
 * navigation are set through its LeaderboardMvp.View methods, with user actions forwarded to the
 * injected presenter. Injection runs in onAttach, and the state view, pagination listener and
 * adapter are wired in onViewCreated. The shared main view model supplies the selected time slice
 * and the location-label flag, and receives the user's own position. Winner-area colours reach the
 * host only through callbackInternal, which keeps the latest style and the host callback together.
 */
package io.wondrous.sns.leaderboard.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.meetme.util.android.FragmentContainers
import com.meetme.util.android.IntentUtils
import com.selvetor.di.viewmodel.ViewModel

import com.aa.swipe.R
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.broadcast.BroadcastSource
import io.wondrous.sns.broadcast.LiveBroadcastIntentBuilder
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcast
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcastBody
import io.wondrous.sns.data.model.SnsLeaderboardsUserDetails
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.fragment.SnsWebviewDialogFragment
import io.wondrous.sns.leaderboard.LeaderboardType
import io.wondrous.sns.leaderboard.fragment.adapter.LeaderboardAdapter
import io.wondrous.sns.leaderboard.fragment.model.LeaderboardItem
import io.wondrous.sns.leaderboard.fragment.model.LeaderboardStyle
import io.wondrous.sns.leaderboard.main.LeaderboardMainViewModel
import io.wondrous.sns.leaderboard.tracking.LeaderboardsTracker
import io.wondrous.sns.profileresult.UserProfileResult
import io.wondrous.sns.streamerprofile.StreamerProfileViewManager
import io.wondrous.sns.tracking.buildDetailedSourceInfo
import io.wondrous.sns.ui.views.multistateview.SnsMultiStateViewContract
import io.wondrous.sns.util.MiniProfileViewManager
import io.wondrous.sns.util.navigation.LiveBroadcastNavigator
import io.wondrous.sns.util.navigation.NavigationController

import pagination.PaginationCallback
import pagination.PaginationScrollListener

import javax.inject.Inject

abstract class LeaderboardFragment : SnsFragment(), LeaderboardMvp.View {

    companion object {
        /**
         * The properties go in under the key "fragment:arg:props" in a bundle sized for one entry;
         * putSerializable requires LeaderboardProperties to be Serializable.
         */
        fun createArguments(props: LeaderboardProperties): Bundle =
                Bundle(1).apply {
                    putSerializable("fragment:arg:props", props)
                }
    }

    /**
     * The exists check keeps repeated taps from stacking a second streamer profile on this
     * fragment; the positional flags and nulls are passed as given, with "Leaderboard" as the
     * source label and isChannelOwner in its slot near the end.
     */
    fun showStreamerProfile(user: SnsUserDetails, isChannelOwner: Boolean) {
        if (!streamerProfileManager.exists(this)) {
            streamerProfileManager.create(user.networkUserId, user.objectId, user.socialNetwork.name(),
                user.user.objectId, "Leaderboard", null, null, null, false, false, false, true,
                false, isChannelOwner, false, null)
                    .show(this)
        }
    }

    /**
     * Host-side receiver of the winner-area colour, which is Color.TRANSPARENT when the winner
     * background is hidden.
     */
    interface Callback {
        fun updateWinnerBackgroundColor(winnerColor: Int)
    }

    // region UI properties
    private lateinit var leadersRecyclerView: RecyclerView
    /**
     * Created in initAdapter; any View method that touches it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var leadersAdapter: LeaderboardAdapter
    private lateinit var stateView: SnsMultiStateViewContract
    /**
     * Built in onAttach right after injection, because it needs navFactory.
     */
    private lateinit var navigationController: NavigationController
    // endregion

    private val callbackInternal = LeaderboardFragmentCallbackInternal()

    /** The host's callback (winner colour of the app bar); null detaches it. */
    fun setCallback(callback: Callback?) {
        callbackInternal.setCallback(callback)
    }

    // region Abstract properties and methods
    abstract val leaderboardType: LeaderboardType
    // endregion

    @Inject
    internal lateinit var presenter: LeaderboardMvp.Presenter
    @Inject
    internal lateinit var imageLoader: SnsImageLoader
    @Inject
    internal lateinit var appSpecifics: SnsAppSpecifics
    @Inject
    internal lateinit var leaderboardsTracker: LeaderboardsTracker
    @Inject
    internal lateinit var profileRepository: ProfileRepository
    @Inject
    internal lateinit var configRepository: ConfigRepository

    @Inject
    internal lateinit var miniProfileViewManager: MiniProfileViewManager
    @Inject
    internal lateinit var streamerProfileManager: StreamerProfileViewManager
    @Inject
    internal lateinit var navFactory: NavigationController.Factory

    /**
     * Shared state for this screen: the time slice it observes, the location-label flag, and the
     * user's own position it writes.
     */
    @Inject
    @ViewModel
    internal lateinit var mainViewModel: LeaderboardMainViewModel

    @Inject lateinit var liveBroadcastNavigator: LiveBroadcastNavigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.sns_leaderboard_fragment_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the layout's view does not implement
        // SnsMultiStateViewContract.
        stateView = view.findViewById<View>(R.id.sns_leaderboards_fragment_view) as SnsMultiStateViewContract
        // Pull-to-refresh records the refresh for this leaderboard type before the presenter
        // reloads.
        stateView.setOnRefreshListener { leaderboardsTracker.onRefreshed(leaderboardType); presenter.onRefreshTriggered() }
        leadersRecyclerView = view.findViewById<RecyclerView>(R.id.snsLeaderboardView)!!.also {
            it.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
        // The scroll listener asks the presenter for the next page through an emitter; it is added
        // before the adapter is set.
        initPagination()
        initAdapter(leadersRecyclerView)

        // Every time-slice selection in the shared view model is passed on to the presenter.
        mainViewModel.selectedSlice.observe { presenter.onTimeSliceChanged(it) }
    }

    override fun onDestroyView() {
        // Detaching the host callback first means that nothing the presenter triggers while
        // detaching can push colours to the host of a destroyed view.
        callbackInternal.setCallback(null)
        presenter.onViewDetached()
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        // Injection must come before any use of the lateinit fields; navigationController can only
        // be created once navFactory has been injected.
        buildFragmentComponent().leaderboardComponent().inject(this)
        super.onAttach(context)
        navigationController = navFactory.create(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful profile result carrying the toggle-follow action counts; the new
        // follow state is the inverse of the result's selected flag, so selected=true gives
        // followChanged(id, false).
        if (requestCode == R.id.sns_request_view_profile) {
            if (resultCode == Activity.RESULT_OK && data != null && "com.meetme.intent.action.TOGGLE_FOLLOW" == data.action) {
                val result = data.getParcelableExtra<UserProfileResult>("com.meetme.intent.extra.profileIntentResult")
                result?.let {
                    presenter.followChanged(result.tmgUserId, !it.selected)
                }
            }
        }
    }

    // region LeaderboardMvp.View implementation
    override fun addLeaders(items: List<LeaderboardItem>) {
        // Appends a page of items, unlike setLeaders, which replaces the whole list.
        leadersAdapter.addItems(items)
    }

    override fun bindSelfUserPosition(position: SnsLeaderboardsUserDetails?) {
        // The user's own rank goes to the shared view model tagged with this leaderboard type
        // rather than into the list; null is passed through unchanged.
        mainViewModel.updateSelfUser(position, leaderboardType)
    }

    /**
     * Records the open, then starts a single broadcast with a view event built from the source and
     * without a launch animation.
     */
    override fun navigateToBroadcast(broadcastId: String, @BroadcastSource source: String) {
        leaderboardsTracker.onOpenBroadcast(leaderboardType)

        val broadcastEvent = SnsEventLiveViewBroadcast(
            SnsEventLiveViewBroadcastBody.BroadcastInfo(broadcastId),
            buildDetailedSourceInfo(source)
        )

        val intent = LiveBroadcastIntentBuilder(requireContext(), appSpecifics)
            .setBroadcastId(broadcastId)
            .setSource(source)
            .setViewEvent(broadcastEvent)
            .build()
            .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        requireActivity().startActivity(intent)
    }

    override fun navigateToBroadcastsList(
        broadcastIds: List<String>,
        startPosition: Int,
        rankingBadge: String?,
        @BroadcastSource source: String,
        detailedSourceInfo: SnsEventLiveViewBroadcastBody.DetailedSourceInfo
    ) {
        leaderboardsTracker.onOpenBroadcast(leaderboardType)

        // Only Contest leaderboards send a contest id; for every other type it stays null.
        var contestId: String? = null
        val type = leaderboardType
        if (type is LeaderboardType.Contest) {
            contestId = type.contestId
        }

        // The ids are copied into an ArrayList for the builder; broadcastIds[startPosition] throws
        // if startPosition is outside the list, including when the list is empty.
        val intent = LiveBroadcastIntentBuilder(requireContext(), appSpecifics)
            .setBroadcastIds(ArrayList(broadcastIds), startPosition)
            .setScore(rankingBadge)
            .setSource(source)
            .setContestId(contestId)
            .setViewEvent(
                SnsEventLiveViewBroadcast(
                    SnsEventLiveViewBroadcastBody.BroadcastInfo(broadcastIds[startPosition]),
                    detailedSourceInfo
                )
            )
            .build()
            .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        requireActivity().startActivity(intent)
    }

    override fun navigateToBrowser(url: String) {
        requireContext().startActivity(IntentUtils.createBrowserIntent(Uri.parse(url)))
    }

    override fun navigateToModal(uri: String) {
        // The tag check keeps a second web modal from opening while one is already shown.
        if (!FragmentContainers.containsFragment(
                parentFragmentManager,
                "WEB_VIEW_MODAL_FRAGMENT_TAG"
            )
        ) {
            SnsWebviewDialogFragment.newInstance(uri).show(
                parentFragmentManager,
                "WEB_VIEW_MODAL_FRAGMENT_TAG"
            )
        }
    }

    override fun onLiveIndicatorConfig(isVisible: Boolean) {
        leadersAdapter.setLiveIndicatorEnabled(isVisible)
    }

    override fun scrollToTheTop() {
        leadersRecyclerView.scrollToPosition(0);
    }

    override fun setLeaders(items: List<LeaderboardItem>) {
        // Submitting null first empties the list, so the new items replace the old ones instead of
        // being applied as changes to them.
        leadersAdapter.submitList(null)
        leadersAdapter.submitList(items)
        // The winner background is shown only when there is at least one item.
        callbackInternal.setWinnerBackgroundVisible(items.isNotEmpty())
    }

    override fun showEmptyState() {
        // Each non-content state hides the winner background first, so no colour is left behind
        // the empty, error or loading view.
        resetWinnerBackground()
        leadersAdapter.submitList(null)
        stateView.showEmptyGeneric()
        // In the empty state, the action button retries by refreshing the state view.
        stateView.setActionBtnOnClickListener {
            stateView.refresh()
        }
    }

    override fun showDataState() {
        stateView.showContent()
    }

    override fun showErrorState() {
        resetWinnerBackground()
        stateView.showErrorGeneric()
        stateView.setActionBtnOnClickListener {
            // The generic error button leads to the live-unavailable fallback, while the network
            // error button retries.
            navigationController.navigateToLiveUnavailableFallback()
        }
    }

    override fun showLoadingState() {
        resetWinnerBackground()
        stateView.showLoading()
    }

    override fun showNetworkErrorState() {
        resetWinnerBackground()
        stateView.showErrorNetwork()
        stateView.setActionBtnOnClickListener {
            stateView.refresh()
        }
    }

    override fun showProfile(user: SnsUserDetails, isChannelOwner: Boolean) {
        showStreamerProfile(user, isChannelOwner)
    }

    override fun updateLeaderboardStyle(style: LeaderboardStyle) {
        // EMPTY is swapped for a style with 0 as its first value, a transparent colour and a
        // gray_e5 line colour, each resolved from resources.
        val streamerStyle = if (style == LeaderboardStyle.EMPTY) {
            val transparent = resolveColor(R.color.transparent)
            val lineColor = resolveColor(R.color.gray_e5)

            LeaderboardStyle(0, transparent, lineColor)
        } else {
            style
        }

        // The style is only stored here; the host sees its colour on the next setCallback or
        // visibility change.
        callbackInternal.setStyle(streamerStyle)
    }

    override fun updateUserFollowedState(tmgUserId: String, followed: Boolean) {
        // The change is recorded for tracking before the adapter row is updated.
        leaderboardsTracker.onFavoriteChanged(leaderboardType, followed)
        leadersAdapter.updateFollowState(tmgUserId, followed)
    }

    // endregion

    private fun initAdapter(recyclerView: RecyclerView) {
        leadersAdapter = LeaderboardAdapter(
                leaderboardType,
                imageLoader,
                object : LeaderboardActionsCallback {
                    override fun onUserClicked(user: LeaderboardItem.Item) {
                        // The presenter gets the tapped item together with the adapter's full
                        // current list.
                        presenter.onUserSelected(user, leadersAdapter.getItems())
                    }

                    override fun onFollowChanged(userProfile: LeaderboardItem.Item, followed: Boolean) {
                        presenter.followChanged(userProfile.tmgUserId, followed)
                    }

                    override fun onContestBannerClicked(url: String) {
                        presenter.onContestBannerSelected(url)
                    }
                }
        )
        recyclerView.adapter = leadersAdapter
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)
        // The location label is turned on or off on the adapter each time the shared flag changes.
        mainViewModel.locationLabelEnabled.observe {
            leadersAdapter.setLocationEnabled(it)
        }
    }

    private fun initPagination() {
        val paginationListener = PaginationCallback { emitter -> presenter.onPaginate(emitter) }
        leadersRecyclerView.addOnScrollListener(PaginationScrollListener(paginationListener))
    }

    @ColorInt
    private fun resolveColor(@ColorRes colorRes: Int): Int {
        // A null theme resolves the colour from resources without theme attributes.
        return ResourcesCompat.getColor(resources, colorRes, null)
    }

    private fun resetWinnerBackground() {
        callbackInternal.setWinnerBackgroundVisible(false)
    }

    /**
     * Same effect as setCallback but takes a non-null callback and is only visible inside the
     * module.
     */
    internal fun setWinnerBackgroundCallback(callback: Callback) {
        callbackInternal.setCallback(callback)
    }
}
