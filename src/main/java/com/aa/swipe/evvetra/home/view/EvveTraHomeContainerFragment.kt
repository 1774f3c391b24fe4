/*
 * Hosts the feed's Compose navigation inside a fragment and turns commands from the feed screens
 * and the MVI view models into in-graph moves, tab switches, activity launches and a block-user
 * dialog. On first composition it reads an optional deep-link bundle from the activity intent.
 * With none, the start destination becomes the home feed. Otherwise it sets the deep-linked flag
 * and passes the post id to the container view model. handleCommand sets the start destination
 * from OpenEventChatPost or ShowGuidelinesGate while it is still unresolved, and navigates to them
 * afterwards. The deep-link flag is shared by back handling, post dismissal and profile opening,
 * and the block dialog keeps a suspend callback that runs only when CloseConnection arrives.
 */
package com.aa.swipe.evvetra.home.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import analytics.AnalyticsEventBuilder
import analytics.events.AnalyticsEvent
import com.aa.swipe.R
import com.aa.swipe.connections.model.ConnectionOptionsAction
import com.aa.swipe.connections.model.ConnectionsOptionsCommand
import com.aa.swipe.connections.viewmodel.ConnectionOptionsViewModel
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.conversation.ConversationActivity
import com.aa.swipe.core.BaseSwipeActivity
import com.aa.swipe.match.MatchActivity
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.nav.NavViewModel
import com.aa.swipe.selfie.interstitial.viewmodel.SelfieVerificationInterstitialViewModel
import com.aa.swipe.evvetra.feature.presentation.activity.addEvveTraRoute
import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.EvveTraFeedPostComments
import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.navigateToFeedPostComments
import com.aa.swipe.evvetra.feature.presentation.groupdetails.EvveTraGroupDetails
import com.aa.swipe.evvetra.feature.presentation.home.EvveTraHome
import com.aa.swipe.evvetra.feature.presentation.groupdetails.navigateToGroupDetails
import com.aa.swipe.evvetra.feature.presentation.guidelines.EvveTraGuidelinesRoute
import com.aa.swipe.evvetra.feature.presentation.guidelines.navigateToEvveTraGuidelines
import com.aa.swipe.evvetra.post.view.EvveTraCreatePostActivity
import com.app.swipe.nav.option.EventsNavMenuOption
import com.app.swipe.nav.option.NavItemBase
import com.app.swipe.nav.option.NavMenuId
import com.aa.swipe.swiper.view.single.SingleUserActivity
import com.aa.swipe.ui.compose.theme.SwipeThemeV2
import com.aa.swipe.v25.wrapper.profile.ProfileWrapperActivity
import com.aa.swipe.v3.itsamatch.presentation.ItsAMatchLauncher
import dagger.hilt.android.AndroidEntryPoint
import app.featureflags.PhoenixFeatureProvider
import guidelines.GuidelinesEvent as GuidelinesScreenEvent
import ui.guidelines.GuidelinesEvent
import app.activityfeed.ActivityFeedEvent
import app.events.NavigationEvent
import app.feed.FeedAction
import app.calvimex.GroupEvent
import app.groupmembers2.ProfileCommand
import app.match.FeedCommand
import com.aa.swipe.rate_card.SourceOrigin
import app.ui.UiCommand
import discover.group.CalviMexEffect
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Outer container for the social-playbook feed surface.
 *
 * Hosts the feed navigation and routes the commands of its screens to
 * in-graph navigation, other activities and dialogs.
 */
@AndroidEntryPoint
class EvveTraHomeContainerFragment : HomeFragmentComponentBase() {
    override val TAG: String = "EvveTraHomeContainerFragment"

    /**
     * Analytics sink used for the display event in onCreateView and by trackDeepLinkEvent.
     */
    @Inject
    lateinit var eventTrackingManager: EventTrackingManager

    /**
     * Feature flags; only isProfileWrapperEnabled is read here, to pick which profile activity
     * openProfile starts.
     */
    @Inject
    lateinit var phoenixFeatureProvider: PhoenixFeatureProvider

    /**
     * Match-screen launcher; openMatchFlow hands it the user id and a lambda that starts
     * MatchActivity.
     */
    @Inject
    lateinit var matchScreenRouter: ItsAMatchLauncher

    /**
     * The nav menu id this fragment reports as its option.
     */
    override val navigationOption: NavMenuId = NavMenuId.EvveTra

    /**
     * Activity-scoped, so tab switches to profile or events go through the model shared with the
     * host activity.
     */
    private val navViewModel: NavViewModel by activityViewModels()

    /**
     * Fragment-scoped; receives the deep-link, navigation, guidelines and dialog actions
     * dispatched here.
     */
    private val homeContainerViewModel: EvveTraHomeViewModel by viewModels()

    /**
     * Fragment-scoped; the block dialog dispatches BlockUser to it, and its CloseConnection
     * command runs the pending onBlockedUser callback.
     */
    private val connectionsOptionsViewModel: ConnectionOptionsViewModel by viewModels()

    private val selfieVerificationInterstitialViewModel: SelfieVerificationInterstitialViewModel by activityViewModels()

    /**
     * Assigned during composition. onBackPressed checks isInitialized before using it. The
     * navigate branches of handleCommand run only once the start destination is set, which happens
     * in a LaunchedEffect after the composition that assigns this.
     */
    private lateinit var navController: NavController

    /**
     * Start destination of the feed navigation. `null` = not resolved yet.
     */
    private var resolvedStartDestination: Any? by mutableStateOf(null)

    /**
     * True while the user is viewing a post opened from an events deep
     * link. Makes back navigation return to the events tab instead of
     * the feed.
     */
    private var isViewingEventsDeepLinkedPost by mutableStateOf(false)

    /** Pending callback of the block-user dialog, run once the connection is closed. */
    private var onBlockedUser: (suspend () -> Unit)? = null

    /**
     * Registered anew in each onCreateView and nulled in onDestroyView; launches made through the
     * safe calls while it is null do nothing.
     */
    private var postCreatedResult: ActivityResultLauncher<Intent>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Registration happens here, before the fragment is started, as the Activity Result API
        // requires.
        postCreatedResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Null when the result has no data intent, and -1 when the intent lacks the extra;
                // a result carrying 42 yields 42.
                val postId = result.data?.getLongExtra("new_post_created", -1L)
                // Stored under the same key on the back stack entry below the current one, where
                // that destination can read it from its SavedStateHandle; with a single entry
                // there is no previous entry and the id is dropped.
                navController.previousBackStackEntry?.savedStateHandle?.set("new_post_created", postId)
            }
        }
        // Tracked on every view creation, including when the view is rebuilt after returning from
        // the back stack.
        eventTrackingManager.track(AnalyticsEventBuilder().setName("HOME_FEED_DISPLAYED").build())
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view detaches, so the controller from
            // rememberNavController does not outlive the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                // The start destination: the home feed, unless the activity was deep linked to an event's post
                LaunchedEffect(Unit) {
                    // A successful parse removes the bundle from the intent, so a later
                    // composition of a new view resolves straight to the home feed.
                    val deepLinked = parseDeepLinkedPost()
                    if (deepLinked == null) {
                        resolvedStartDestination = EvveTraHome
                    } else {
                        isViewingEventsDeepLinkedPost = true
                        // The start destination stays null here. handleCommand sets it when
                        // OpenEventChatPost or ShowGuidelinesGate arrives while it is still null.
                        homeContainerViewModel.dispatchAction(EvveTraHomeContainerAction.EventChatDeepLinkReceived(deepLinked.postId))
                    }
                }
                SwipeThemeV2 {
                    val controller = rememberNavController()
                    // Kept in a field for handleCommand and onBackPressed, which run outside
                    // composition.
                    navController = controller
                    // startDestination is null until resolved; because it is Compose state,
                    // assigning it recomposes the host.
                    EvveTraHomeNavHost(
                        navController = controller,
                        startDestination = resolvedStartDestination,
                        onCommand = { command -> handleNavigationEvent(command, controller) },
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The launcher is dropped with the view; the next onCreateView registers a new one.
        postCreatedResult = null
    }

    override fun onPause() {
        // Any dialog's pending callback is dropped when the fragment pauses, so a CloseConnection
        // arriving after resume finds nothing to run.
        onBlockedUser = null
        super.onPause()
    }

    /**
     * Returns the post the activity was deep linked to, with its event
     * details, or `null` if the intent carries none. Removes the deep-link
     * bundle from the intent so it is handled only once.
     */
    fun parseDeepLinkedPost(): DeepLinkedPost? {
        // Returns null when there is no activity or no bundle extra; the early returns leave the
        // intent untouched.
        val bundle = activity?.intent
            ?.getBundleExtra(
                EXTRA_EVVETRA_DEEP_LINK_BUNDLE,
            ) ?: return null

        // The post id travels as a string. A missing or non-numeric value such as "abc" makes
        // toLongOrNull return null, so the whole deep link is ignored and the bundle stays in the
        // intent.
        val postId = bundle
            .getString(EXTRA_EVVETRA_DEEP_LINK_POST_ID)
            ?.toLongOrNull() ?: return null

        // Missing strings become empty, and a missing date reads as 0L, which is Bundle.getLong's
        // default.
        val context = DeepLinkedEventContext(
            eventId = bundle.getString(EXTRA_EVVETRA_DEEP_LINK_EVENT_ID)
                .orEmpty(),
            eventName = bundle.getString(EXTRA_EVVETRA_DEEP_LINK_EVENT_NAME)
                .orEmpty(),
            eventDateUnix = bundle.getLong(
                EXTRA_EVVETRA_DEEP_LINK_EVENT_DATE,
            ),
            eventAddress = bundle.getString(EXTRA_EVVETRA_DEEP_LINK_EVENT_ADDRESS)
                .orEmpty(),
        )

        // Reached only after a valid post id was found, so only a usable deep link is consumed.
        activity?.intent?.removeExtra(
            EXTRA_EVVETRA_DEEP_LINK_BUNDLE,
        )

        return DeepLinkedPost(postId = postId, eventContext = context)
    }

    /** A post opened from a deep link, with the event it belongs to. */
    data class DeepLinkedPost(val postId: Long, val eventContext: DeepLinkedEventContext)

    /**
     * Event details carried by a deep link. Fields are blank (not null)
     * when the deep link didn't carry them.
     */
    data class DeepLinkedEventContext(
        val eventId: String,
        val eventName: String,
        val eventDateUnix: Long,
        val eventAddress: String,
    )

    fun dispatchBlockedDialogDismissed() {
        homeContainerViewModel.dispatchAction(EvveTraHomeContainerAction.WriteBlockedDialogDismissed)
    }

    override fun onResume() {
        super.onResume()
        // Dispatched on every resume; navigateToHomeRoute sends the same action after popping back
        // to home.
        homeContainerViewModel.dispatchAction(EvveTraHomeContainerAction.NavigatedToHomeRoute)
    }

    /**
     * Restores the activity's system bar appearance when the fragment stops.
     */
    override fun onStop() {
        (activity as? BaseSwipeActivity)?.revertSystemBarAppearance()
        super.onStop()
    }

    /**
     * Only these three command types are handled; any other command is ignored.
     */
    override fun handleCommand(command: MviCommand) {
        when (command) {
            is ConnectionsOptionsCommand.CloseConnection -> {
                // Null if the dialog was cancelled, dismissed without blocking, or the fragment
                // paused since; the command then does nothing.
                onBlockedUser?.let {
                    lifecycleScope.launch {
                        it.invoke()
                        // Cleared only after the suspend callback finishes. If lifecycleScope is
                        // cancelled first, the clear is skipped as well.
                        onBlockedUser = null
                    }
                }
            }

            is EvveTraHomeContainerCommand.OpenEventChatPost -> {
                // Null means the deep-link path is still waiting, so the post becomes the root of
                // the graph instead of being pushed over the home feed.
                if (resolvedStartDestination == null) {
                    // Not resolved yet: open the post as the start destination.
                    resolvedStartDestination = EvveTraFeedPostComments(postId = command.postId)
                } else {
                    // The start destination is already set, so the post is pushed onto the
                    // existing graph.
                    navController.navigateToFeedPostComments(command.postId)
                }
            }

            is EvveTraHomeContainerCommand.ShowGuidelinesGate -> {
                if (resolvedStartDestination == null) {
                    // Both branches open the guidelines as the gate, with the CTA shown.
                    resolvedStartDestination = EvveTraGuidelinesRoute(ctaVisible = true)
                } else {
                    navController.navigateToEvveTraGuidelines(ctaVisible = true)
                }
            }
        }
    }

    /**
     * Tracks [eventType], adding the event details of [eventContext] as
     * properties when present.
     */
    fun trackDeepLinkEvent(
        eventType: AnalyticsEvent,
        eventContext: DeepLinkedEventContext?,
    ) {
        // The event name comes from the event's name property; without a context, the event is
        // sent with no params.
        val builder = AnalyticsEventBuilder()
            .setName(eventType.name)
        if (eventContext != null) {
            // The keys are fixed. The date is sent as a decimal string of the Unix value, so a
            // deep link without a date sends "0".
            builder.setParams(
                mapOf(
                    "event_name" to eventContext.eventName,
                    "eventid" to eventContext.eventId,
                    "event_date" to eventContext.eventDateUnix.toString(),
                    "event_address" to eventContext.eventAddress,
                ),
            )
        }
        eventTrackingManager.track(builder.build())
    }

    /**
     * Lists only the two fragment-scoped models; the nav and selfie models are activity-scoped and
     * not included.
     */
    override fun getViewModels(): List<MviViewModel<*>> {
        return listOf(
            homeContainerViewModel,
            connectionsOptionsViewModel,
        )
    }

    /**
     * Both branches pass forceClose from the deep-link flag, and the wrapper branch also picks the
     * source origin. A profile opened from a deep-linked post gets EVENT_CHAT with forceClose
     * true; one opened from the normal feed gets MAIN_SOCIAL with false.
     */
    fun openProfile(userId: String) {
        if (!phoenixFeatureProvider.isProfileWrapperEnabled()) {
            startActivity(SingleUserActivity.createUserIdIntent(requireActivity(), userId, forceClose = isViewingEventsDeepLinkedPost))
        } else {
            val sourceOrigin =
                if (isViewingEventsDeepLinkedPost) {
                    SourceOrigin.EVENT_CHAT
                } else {
                    SourceOrigin.MAIN_SOCIAL
                }
            startActivity(
                ProfileWrapperActivity.createIntent(
                    requireContext(),
                    userId,
                    sourceOrigin = sourceOrigin,
                    forceClose = isViewingEventsDeepLinkedPost,
                ),
            )
        }
    }

    /**
     * Handles the commands of the feed's screens that need this
     * fragment's state or navigation outside the feed.
     *
     * Returns `true` if [command] was handled, `false` otherwise.
     */
    fun handleNavigationEvent(
        command: MviCommand,
        navController: NavController,
    ): Boolean {
        // Each matched branch ends at the shared return true; only else returns false. Several
        // command families map to the same helpers: openProfile, openMatchFlow, openConversation
        // and showBlockUserDialog.
        when (command) {
            is NavigationEvent.GoToCurrentUserProfile -> {
                // Switches to the profile tab through the activity-scoped nav model rather than
                // within the feed graph.
                navViewModel.navigateWithDefaults(
                    NavItemBase.ProfileNavItem.id,
                    requireActivity(),
                )
            }

            is NavigationEvent.GoToActivity -> {
                // The view model is told before the activity route is pushed.
                homeContainerViewModel.dispatchAction(EvveTraHomeContainerAction.NavigatedToActivityFeed)
                navController.addEvveTraRoute()
            }

            is FeedCommand.GoToPostCommand -> {
                navController.navigateToFeedPostComments(command.postId)
            }

            is FeedCommand.GoToCreatePost -> {
                // Does nothing once the view is destroyed and the launcher nulled; the new post id
                // comes back through the callback registered in onCreateView.
                postCreatedResult?.launch(EvveTraCreatePostActivity.createIntent(requireActivity()))
            }

            is FeedCommand.GoToProfileCommand -> {
                openProfile(command.userId)
            }

            is FeedCommand.ShowBlockUser -> {
                showBlockUserDialog(command.onBlocked, command.userId, command.userName)
            }

            is CalviMexEffect.GroupOpened -> {
                navController.navigateToGroupDetails(command.groupId)
            }

            is FeedAction.GoToGroupDetails -> {
                // toRoute throws IllegalArgumentException when the current entry is not a
                // EvveTraGroupDetails route, so the exception means "not on group details",
                // the same as having no current entry.
                val details = try {
                    navController.currentBackStackEntry?.toRoute<EvveTraGroupDetails>()
                } catch (e: IllegalArgumentException) {
                    null
                }
                val previousDetails = try {
                    navController.previousBackStackEntry?.toRoute<EvveTraGroupDetails>()
                } catch (e: IllegalArgumentException) {
                    null
                }
                // Already showing the group details: keep them on screen.
                if (details != null) {
                    // Nothing to do.
                } else if (previousDetails != null) {
                    // Group details one entry back: go back to them instead of stacking another copy.
                    navController.popBackStack()
                } else {
                    // Neither the current nor the previous entry is a group-details route, so a
                    // new one is pushed for command.groupId.
                    navController.navigateToGroupDetails(command.groupId)
                }
            }

            is FeedAction.DismissPost -> {
                // A post opened from an events deep link returns to the events tab.
                if (isViewingEventsDeepLinkedPost) {
                    // Cleared first, so later back presses take the normal pop path.
                    isViewingEventsDeepLinkedPost = false
                    navViewModel.navigateWithDefaults(
                        EventsNavMenuOption.id,
                        requireActivity(),
                    )
                } else {
                    // Outside the deep-link case, the post is popped like any other entry.
                    navController.popBackStack()
                }
            }

            is FeedAction.ShowBlockUser -> {
                showBlockUserDialog(command.onBlocked, command.userId, command.userName)
            }

            is FeedAction.GoToProfileCommand -> {
                openProfile(command.userId)
            }

            is FeedAction.ShowUsersMatched -> {
                openMatchFlow(command.userId)
            }

            is FeedAction.ShowDMs -> {
                openConversation(command.userId)
            }

            is GroupEvent.ShowUsersMatched -> {
                openMatchFlow(command.userId)
            }

            is GroupEvent.ShowDMs -> {
                openConversation(command.userId)
            }

            is NavigationEvent.ShowUsersMatched -> {
                openMatchFlow(command.userId)
            }

            is NavigationEvent.ShowDMs -> {
                openConversation(command.userId)
            }

            is GroupEvent.CloseGroupDetails -> {
                // Pops exactly one entry and resets the home state in the view model.
                navigateToHomeRoute(navController)
            }

            is ActivityFeedEvent.CloseActivityFeed -> {
                navigateToHomeRoute(navController)
            }

            is ActivityFeedEvent.UserOpened -> {
                openProfile(command.userId)
            }

            is ActivityFeedEvent.PostOpened -> {
                navController.navigateToFeedPostComments(command.postId)
            }

            is GuidelinesScreenEvent.GoToGuidelines -> {
                // Opened without the ctaVisible argument, unlike the gate path in handleCommand,
                // which passes true.
                navController.navigateToEvveTraGuidelines()
            }

            is GuidelinesEvent.DismissGuideline -> {
                // The guidelines entry is popped before the model is told the gate was dismissed.
                navController.popBackStack()
                homeContainerViewModel.dispatchAction(EvveTraHomeContainerAction.GuidelinesGateDismissed)
            }

            is ProfileCommand.GoToProfileCommand -> {
                openProfile(command.userId)
            }

            is UiCommand.GoToProfileCommand -> openProfile(command.userId)

            is UiCommand.GoToPostCommand -> navController.navigateToFeedPostComments(command.postId)

            is UiCommand.ShowBlockUser ->
                showBlockUserDialog(command.onBlocked, command.userId, command.userName)

            // Creates a post in the group of the command.
            is UiCommand.GoToCreatePost ->
                postCreatedResult?.launch(
                    EvveTraCreatePostActivity.createIntent(
                        requireActivity(),
                        command.groupId,
                    ),
                )

            else -> {
                // Unmatched commands report false to the nav host's onCommand caller.
                return false
            }
        }
        return true
    }

    /**
     * Pops exactly one entry, so the closing screen (group details or activity feed) must sit
     * directly above home for this to land there.
     */
    fun navigateToHomeRoute(navController: NavController) {
        navController.popBackStack()
        homeContainerViewModel.dispatchAction(EvveTraHomeContainerAction.NavigatedToHomeRoute)
    }

    override fun onBackPressed(): Boolean {
        // A post opened from an events deep link returns to the events tab.
        if (isViewingEventsDeepLinkedPost) {
            isViewingEventsDeepLinkedPost = false
            navViewModel.navigateWithDefaults(
                EventsNavMenuOption.id,
                requireActivity(),
            )
            return true
        }

        // Standard in-graph pop.
        if (::navController.isInitialized && navController.previousBackStackEntry != null) {
            navController.popBackStack()
            return true
        }

        // Reached at the root of the graph, or before composition has assigned navController; the
        // base class then handles the press.
        return super.onBackPressed()
    }

    fun openMatchFlow(userId: String) {
        // A lambda that starts MatchActivity with a social match intent for userId is passed to
        // the launcher along with the same id.
        matchScreenRouter.launch(requireContext(), userId) {
            startActivity(
                MatchActivity.createSocialMatchIntent(requireContext(), userId),
            )
        }
    }

    fun openConversation(userId: String) {
        startActivity(ConversationActivity.createIntent(requireContext(), userId))
    }

    /**
     * Stores onBlocked so it runs only after the block completes, via CloseConnection in
     * handleCommand.
     */
    fun showBlockUserDialog(
        onBlocked: suspend () -> Unit,
        userId: String,
        userName: String,
    ) {
        this.onBlockedUser = onBlocked
        val builder = AlertDialog.Builder(requireActivity())
        builder.setMessage(
            getString(R.string.block_user_message, userName),
        ).setTitle(
            getString(R.string.block_user_title, userName),
        )
        // Local to each dialog and captured by the button and dismiss lambdas. The dismiss
        // listener also fires after a button press, so this flag tells it whether to keep the
        // callback.
        var blockRequested = false
        builder.setPositiveButton(R.string.block_user) { _, _ ->
            blockRequested = true
            // The block is handled by the connection-options model; its later CloseConnection
            // command runs the stored callback.
            connectionsOptionsViewModel.dispatchAction(ConnectionOptionsAction.BlockUser(userId))
        }
        builder.setNegativeButton(android.R.string.cancel) { _, _ -> onBlockedUser = null }
        // Covers back presses and outside taps, which dismiss without a button; after Block, the
        // callback is kept.
        builder.setOnDismissListener { if (!blockRequested) onBlockedUser = null }
        builder.create().show()
    }

    companion object {
        /**
         * Key of the nested bundle in the activity intent. The other keys name entries inside that
         * bundle: the post id is read as a string and the date as a long.
         */
        const val EXTRA_EVVETRA_DEEP_LINK_BUNDLE = "extra_evvetra_deep_link_bundle"
        const val EXTRA_EVVETRA_DEEP_LINK_POST_ID = "extra_evvetra_deep_link_post_id"
        const val EXTRA_EVVETRA_DEEP_LINK_EVENT_ID = "extra_evvetra_deep_link_event_id"
        const val EXTRA_EVVETRA_DEEP_LINK_EVENT_NAME = "extra_evvetra_deep_link_event_name"
        const val EXTRA_EVVETRA_DEEP_LINK_EVENT_DATE = "extra_evvetra_deep_link_event_date"
        const val EXTRA_EVVETRA_DEEP_LINK_EVENT_ADDRESS = "extra_evvetra_deep_link_event_address"
    }
}
