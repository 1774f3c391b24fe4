/*
 * Shows the members who liked the current user in a two-column grid, driven by commands from
 * SwlyFiltersViewModel: collectUsersFlow turns each command into grid updates, a first-up section,
 * the filter bottom sheet or an error dialog. Likes, dislikes and super likes come from the
 * adapter, swipe gestures and the profile screen's result. Each one removes the card, registers
 * the decision through InteractionsRepository and lowers the shown count; a block only removes and
 * lowers the count. A mutual match shows a connection shade for two seconds. When the paywall is
 * on and the member lacks InterestReceived, taps, decisions on hidden profiles and scrolling to
 * the end open rate cards instead. The result launchers are registered in onAttach, and
 * onCreateView builds the binding, adapters and bottom sheet that every later callback reads.
 */
package com.aa.swipe.swly

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.aa.swipe.R
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.app.swipe.boost.domain.RiveBoostChecker
import com.aa.swipe.boost.ui.active.BoostActiveBottomSheetFragment
import com.aa.swipe.conversation.ConversationActivity
import com.aa.swipe.databinding.CategoriesLayoutBinding
import com.aa.swipe.databinding.SwlyMembersFragmentBinding
import com.aa.swipe.image.ImageLoader
import com.app.swipe.main.GenderStore
import com.app.swipe.main.MainActivity
import com.app.swipe.main.MemberFeature
import com.app.swipe.main.MemberBalanceManager
import com.app.swipe.main.AppPreferences
import com.aa.swipe.main.BoostInitiaionSource
import com.elvodex.network.id.SessionStore
import com.aa.swipe.model.User
import com.aa.swipe.api.dto.EventInfoDTO
import com.aa.swipe.nav.NavViewModel
import com.app.swipe.nav.option.NavMenuId
import com.aa.swipe.network.domains.counts.provider.AffinityCountsProvider
import com.aa.swipe.network.domains.interactions.model.Connection
import com.aa.swipe.network.domains.interactions.model.GreenFlag
import com.aa.swipe.network.domains.interactions.model.InteractionIntent
import com.aa.swipe.network.domains.interactions.model.RegisterDecisionResult
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.model.MeasurementSystem
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.reactions.repository.ReactionsRepository
import com.aa.swipe.realtime.RtnManager
import com.aa.swipe.swipe.SwipeDecision
import com.aa.swipe.swipe.SessionPrefs
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.swiper.view.single.SingleUserActivity
import com.aa.swipe.swly.categories.model.SwlyFiltersAction
import com.aa.swipe.swly.categories.model.SwlyFiltersCommand
import com.aa.swipe.swly.categories.view.SwlyFiltersViewAdapter
import com.aa.swipe.swly.compose.SwlyFirstUpList
import com.aa.swipe.swly.categories.viewmodel.SwlyFiltersViewModel
import com.aa.swipe.v3.swly.view.SwlyUpgradeBanner
import com.aa.swipe.user.BoostActiveDialogFragment
import com.elvodex.util.AnalyticsTracker
import com.aa.swipe.util.Prefs
import com.elvodex.util.ClickDebouncer
import com.elvodex.util.DensityUtils
import com.elvodex.util.FeatureFlagHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.coroutine.scope.CoroutineScopeProvider
import analytics.events.AnalyticsEvent
import abtest.AbTest
import app.featureflags.DramerenFeatureProvider
import app.featureflags.FeatureFlags
import com.aa.swipe.feedback.FeedbackPresenter
import com.aa.swipe.feedback.FeedbackSource
import com.e2p.network._openapigen.eepresentation._enum.PhotoUriType
import app.member.connection.MemberInteractionState
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logging.Logger
import app.notes.NoteManager
import tracking.PhotoType
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import app.spotlight.SpotlightBadgeManager
import analytics.AnalyticsEventBuilder

/**
 * The fragment is its own adapter, swipe and action listener and also the binding's interactor.
 * Grid taps, swipes, buttons and the filter sheet therefore all call back into the methods below.
 */
@Suppress("LargeClass", "TooManyFunctions")
class SeeWhoLikedYouFragment :
    Asset(),
    SwlyItemListener,
    SwlyActionListener,
    InboxListener,
    OnItemSwipedListener,
    SeeWhoLikedYouInteractor {
    override val navigationOption: NavMenuId = NavMenuId.SWLY

    /**
     * Assigned at the end of onCreateView; every method that touches views runs after that point.
     */
    private lateinit var binding: SwlyMembersFragmentBinding
    private val navViewModel: NavViewModel by activityViewModels()

    /**
     * Built once by setupBottomSheet in onCreateView. It is shown and dismissed only through
     * filter commands and onPause.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog

    /**
     * Starts true. onCreateView and refreshUsers set it to false, and onResume reads it to choose
     * between reloading and sending the delayed screen-view event.
     */
    private var needToLoadUsers = true
    val swlyFiltersViewModel: SwlyFiltersViewModel by viewModels()

    /**
     * Built on first access, which comes in onCreateView. By then the injected helpers it receives
     * are set.
     */
    val swlyAdapter by lazy {
        SeeWhoLikedYouAdapter(
            memberManager.isFeatureEnabled(MemberFeature.InterestReceived),
            this,
            imageLoader,
            appConfiguration,
            notesHelper,
            swlyFiltersViewModel,
            featureFlagHelper,
            memberManager,
            dramerenFeatureProvider,
        )
    }

    @Inject
    lateinit var featureFlagHelper: FeatureFlagHelper

    @Inject
    lateinit var notesHelper: NoteManager

    @Inject
    lateinit var prefs: Prefs

    @Inject
    lateinit var rtnManager: RtnManager

    @Inject
    lateinit var scope: CoroutineScopeProvider

    @Inject
    lateinit var eventTrackingManager: EventTrackingManager

    @Inject
    lateinit var dramerenFeatureProvider: DramerenFeatureProvider

    @Inject
    lateinit var memberManager: MemberBalanceManager

    @Inject
    lateinit var sessionStore: SessionStore

    @Inject
    lateinit var affinityProfileRepo: AffinityProfileRepo

    @Inject
    lateinit var appConfiguration: AppPreferences

    @Inject
    lateinit var countsProvider: AffinityCountsProvider

    @Inject
    lateinit var interactionsRepo: InteractionsRepository

    @Inject
    lateinit var isRiveBoostEnabled: RiveBoostChecker

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var feedbackPresenter: FeedbackPresenter

    @Inject
    lateinit var notesSpotlightConfigRepository: SpotlightBadgeManager

    @Inject
    lateinit var reactionsRepository: ReactionsRepository

    /**
     * The sheet layout is inflated with no parent because setupBottomSheet later places it in its
     * own BottomSheetDialog.
     */
    val bottomSheetBinding by lazy {
        CategoriesLayoutBinding.inflate(
            layoutInflater,
            null,
            false,
        )
    }

    /**
     * Created on first access, inside onCreateView, where the view lifecycle owner it is given
     * already exists.
     */
    val swlyFiltersAdapter by lazy { SwlyFiltersViewAdapter(prefs, swlyFiltersViewModel, viewLifecycleOwner) }

    /**
     * Total like count from the last ShowUsersAndCategories command. It feeds every trackSwlyEvent
     * call and the delayed screen-view event.
     */
    private var swlyCount = 0

    /**
     * Used only to schedule and cancel shadeHelperRunnable. hideConnectionShade(true) can
     * therefore remove a pending auto-hide.
     */
    private val handler = Handler()

    /**
     * Posted by showConnectionShade with a SHADE_DISPLAY_DURATION delay, so the shade fades out by
     * itself after two seconds.
     */
    private val shadeHelperRunnable =
        Runnable {
            hideConnectionShade(false)
        }

    /**
     * Allows one screen-view event per resume. onResume clears it, and updateSwlyUsers sets it
     * after sending.
     */
    private var swlyEventCountSentOnScreenViewed = false

    /**
     * Fed from memberManager.swlySubject only when the paywall is enabled. It drives the "new
     * likes" button through addNewLikesObserver.
     */
    private val newLikesCount = MutableLiveData<Int>()

    /**
     * currentUsers mirrors the last list given to updateSwlyUsers. currentVisibleUsers holds the
     * first-up matches. Decisions remove entries from both by user id.
     */
    private var currentUsers: MutableList<Connection> = ArrayList()
    private var currentVisibleUsers: MutableList<Connection> = ArrayList()
    private var isUserScrolling = false

    override val TAG: String = "SeeWhoLikedYouFragment"

    /**
     * Read once in onCreateView from the stored rewind JSON. onDecisionRegistered compares a new
     * match against it.
     */
    private var rewindableUserInQueue: User? = null

    /**
     * Both launchers must be registered before the fragment is created, which is why onAttach does
     * it. onDetach unregisters them.
     */
    private var userDetailResult: ActivityResultLauncher<Intent>? = null
    private var rateCardResult: ActivityResultLauncher<Intent>? = null

    /**
     * rtnJob lives from onResume to onPause. balancesJob lives from onCreateView to onDestroyView.
     */
    private var rtnJob: Job? = null
    private var balancesJob: Job? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any rate card screen started from here reports back to onRateCardResult through this
        // launcher.
        rateCardResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res -> onRateCardResult(res) }
        // Profile screens launched from grid or first-up taps return their decision to
        // onUserDetailResult.
        userDetailResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res -> onUserDetailResult(res) }
    }

    override fun onDestroyView() {
        // The balance collector runs in the fragment's lifecycleScope rather than the view's.
        // Without this cancel it would keep writing to a destroyed binding.
        balancesJob?.cancel()
        balancesJob = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Hides the shade at once and cancels its pending auto-hide, so no fade runs while paused.
        hideConnectionShade(true)
        swlyFiltersViewModel.dispatchAction(SwlyFiltersAction.CloseGlobalFilters)
        // Stops reacting to real-time notifications until onResume restarts the collector.
        rtnJob?.cancel()
        super.onPause()
    }

    override fun onDetach() {
        super.onDetach()
        rateCardResult?.unregister()
        userDetailResult?.unregister()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val me = SwlyMembersFragmentBinding.inflate(inflater, container, false)

        me.lifecycleOwner = this
        me.interactor = this
        me.swlyFiltersViewModel = swlyFiltersViewModel

        // The filters view model is given the screen width in pixels before any command is
        // collected.
        swlyFiltersViewModel.start(resources.displayMetrics.widthPixels)
        needToLoadUsers = false

        with(me.swlyCategories.categoryRecyclerView) {
            adapter = swlyFiltersAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        val gridLayoutManager =
            GridLayoutManager(context, 2).apply {
                spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {
                        // Non-user rows span the full width of the grid
                        override fun getSpanSize(position: Int) = if (swlyAdapter.getItemViewType(position) == 0) 2 else 1
                    }
            }

        with(me.usersList) {
            setHasFixedSize(false)
            layoutManager = gridLayoutManager
            adapter = swlyAdapter
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int,
                    ) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Only real movement counts: dragging or settling sets the flag, and idle
                        // clears it.
                        isUserScrolling =
                            newState == RecyclerView.SCROLL_STATE_DRAGGING ||
                            newState == RecyclerView.SCROLL_STATE_SETTLING
                    }

                    override fun onScrolled(
                        recyclerView: RecyclerView,
                        dx: Int,
                        dy: Int,
                    ) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Fires when a user-driven scroll shows the last item and the last visible
                        // position is at least the child count, so a list that fits on one screen
                        // never triggers it. Example: 20 items with 6 children laid out and last
                        // visible position 19 gives 19 ≥ 6 and 19 == 19, so onScrollEnd runs.
                        if (gridLayoutManager.childCount != 0 &&
                            gridLayoutManager.findLastVisibleItemPosition() >= gridLayoutManager.childCount &&
                            isUserScrolling &&
                            gridLayoutManager.findLastVisibleItemPosition() == gridLayoutManager.itemCount - 1
                        ) {
                            // The flag is cleared before the call so further onScrolled calls in
                            // the same gesture do not repeat onScrollEnd.
                            isUserScrolling = false
                            onScrollEnd()
                        }
                    }
                },
            )
        }
        binding = me
        // Runs without waiting. onUserResponse later fills memberVisibility and the distance unit
        // title in the sheet.
        fetchSelfProfileSettings()

        // hasLikes is taken from the adapter's current count. That count is normally zero on first
        // creation, and updateSwlyUsers corrects it when users arrive.
        binding.swlyViewModel =
            MemberInteractionState(
                memberManager.getBalances(),
                hasLikes = swlyAdapter.likesInCategory > 0,
                memberManager = memberManager,
                appConfiguration = appConfiguration,
                userIdProvider = sessionStore,
                featureFlagHelper = featureFlagHelper,
                countsProvider = countsProvider,
            )
        rewindableUserInQueue = getRewindableUser()

        // Cancels any collector from an earlier view before starting a new one, so only one
        // updates the boost button.
        balancesJob?.cancel()
        balancesJob =
            lifecycleScope.launch {
                memberManager.balancesFlow.collect {
                    // The boost button is enabled exactly when no boost is running, and it is
                    // recomputed on every balance emission.
                    setBoostFabEnabled(!memberManager.isBoostActive())
                }
            }

        // Collection starts once the lifecycle reaches STARTED. setupBottomSheet on the next line
        // has run by then, so sheet commands find bottomSheetDialog set.
        collectUsersFlow()
        setupBottomSheet()

        // Reactions load in the background. Until this finishes, the adapter keeps whatever
        // reactions it had.
        lifecycleScope.launch {
            val adapter = swlyAdapter
            val reactions = reactionsRepository.getReactions()
            adapter.reactions = reactions.toImmutableList()
        }
        return binding.root
    }

    /**
     * The returned Job lets a caller wait for or cancel the profile fetch. The result goes to
     * onUserResponse.
     */
    fun fetchSelfProfileSettings(): Job =
        lifecycleScope.launch {
            val response = affinityProfileRepo.fetchSelfUser()
            onUserResponse(response)
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val refreshView = binding.refreshView
        refreshView.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.blue_primary))
        // Sets the pull-to-refresh spinner's start and end positions from two dimension resources
        // passed through DensityUtils.dpToPx.
        val startOffset = DensityUtils.dpToPx(resources.getDimension(R.dimen._15sdp)).toInt()
        val endOffset = DensityUtils.dpToPx(resources.getDimension(R.dimen._30sdp)).toInt()
        refreshView.setProgressViewOffset(false, startOffset, endOffset)

        // The new-likes count is collected only with the paywall on; otherwise newLikesCount never
        // emits and the button stays as bound.
        if (appConfiguration.swlyPaywallEnabled.value) {
            lifecycleScope.launch {
                // postValue is used, so each count reaches the observer on the main thread even if
                // the subject emits elsewhere.
                memberManager.swlySubject.collect { count ->
                    newLikesCount.postValue(count)
                }
            }
        }

        // At first view creation currentUsers is still empty, so hasLikes starts false until
        // updateSwlyUsers runs.
        binding.swlyViewModel?.hasLikes = currentUsers.isNotEmpty()

        addNewLikesObserver()

        // memberVisibility is filled in by onUserResponse, which may not have arrived yet.
        // updateSwlyUsers re-applies both visibilities once users load.
        setMembershipButtonVisibility(binding.swlyViewModel?.memberVisibility ?: false)
        setUpgradeBannerVisibility(binding.swlyViewModel?.memberVisibility ?: false)
    }

    override fun onResume() {
        super.onResume()
        // Restarts real-time notification collection cancelled in onPause. Each notification
        // triggers a full reload.
        rtnObserve()
        if (needToLoadUsers) {
            refreshUsers()
        } else {
            // When users are not reloaded, the screen-view event is still sent after a 200 ms
            // delay with the last known swlyCount.
            Handler().postDelayed({
                sendSwlyCountEventDelayed()
            }, 200)
        }

        // A pull to refresh always reloads from the filters view model.
        binding.refreshView.setOnRefreshListener {
            refreshUsers(true)
        }

        // Reset after the branch above, so the next non-empty list in updateSwlyUsers sends its
        // own screen-view event.
        swlyEventCountSentOnScreenViewed = false

        // The feedback trigger carries whether the member has the InterestReceived feature;
        // feedbackPresenter decides whether to show anything.
        val trigger = FeedbackSource.SWLY(memberManager.isFeatureEnabled(MemberFeature.InterestReceived))
        feedbackPresenter.maybeShow(trigger, requireActivity())
    }

    override fun onItemClicked(
        id: String,
        photoUrl: String?,
        user: Connection,
        view: View,
    ) {
        // The debounce key is unique to this tap, so rapid double taps open at most one profile or
        // rate card.
        if (ClickDebouncer.isClickAllowed("onItemClicked.swlyUserDetails")) {
            trackSwlyEvent(swlyCount, AnalyticsEvent.SEE_WHO_LIKED_YOU_PROFILE_TAP)
            if (user.isNoteReceived == true) {
                trackSwlyEvent(swlyCount, AnalyticsEvent.SEE_WHO_LIKED_YOU_NOTES_PROFILE_TAP)
            }

            // Track green flag tap if available
            user.reveal?.greenFlags?.firstOrNull()?.let { greenFlag ->
                trackGreenFlagTapped(greenFlag)
            }

            val interactable = user.isInteractable

            // Social mode is used only when the liker's intent is Social and the app supports
            // Social search; every other case falls back to Dating.
            val mode =
                if (user.interactionIntent == InteractionIntent.Social &&
                    appConfiguration.supportedSearchModes.value.contains(SearchMode.Social)
                ) {
                    SearchMode.Social
                } else {
                    SearchMode.Dating
                }

            // A non-entitled member with the paywall on cannot open a card that is not
            // interactable and gets a rate card instead. The ELITE_RATE_CARD_OPENING debounce is
            // shared with the Elite CTA and hidden-profile decisions, so only one rate card opens.
            if (appConfiguration.swlyPaywallEnabled.value &&
                !memberManager.isFeatureEnabled(MemberFeature.InterestReceived) &&
                !interactable
            ) {
                if (ClickDebouncer.isClickAllowed(ELITE_RATE_CARD_OPENING)) {
                    showRateCard(SourceEvent.SWLY_M4_USER_TAPPED)
                }
            } else {
                // A connection without a user id opens nothing. Otherwise the profile result
                // returns through userDetailResult.
                user.userId?.let {
                    activity?.apply {
                        userDetailResult?.launch(
                            SingleUserActivity.createUserIdIntent(
                                this,
                                it,
                                SourceOrigin.SEE_WHO_LIKED_YOU,
                                searchMode = mode,
                            ),
                        )
                        overridePendingTransition(R.anim.fade_in, R.anim.hold)
                    }
                }
            }
        }
    }

    override fun onBoostClicked(
        view: View,
        userVisible: Boolean,
    ) {
        // Each early return leaves the boost state unchanged. An invisible member gets only a
        // toast pointing to discovery.
        if (!ClickDebouncer.isClickAllowed("boostClicked.initiatingBoost")) return
        if (!userVisible) {
            Toast.makeText(requireContext(), getString(R.string.discover_nearby), Toast.LENGTH_LONG).show()
            return
        }

        if (memberManager.isBoostActive()) {
            showActiveBoost()
        } else {
            if (memberManager.hasBoostAvailable()) {
                // Disables the boost button only when the boost really started.
                if (memberManager.startBoost(BoostInitiaionSource.SWLY) != null) {
                    setBoostFabEnabled(false)
                }
            } else {
                // Both paths open the boost rate card with a different source event. Only the
                // zero-state button also records the empty-state analytics event.
                if (view.id == R.id.boost) {
                    showBoostRateCard(SourceEvent.BOOST_PERSISTENT_CTA)
                } else {
                    showBoostRateCard(SourceEvent.BOOST_ZERO_STATE_CTA)
                    swlyFiltersViewModel.trackEvent(AnalyticsEvent.SWLY_M4_EMPTY_STATE_BOOST)
                }
            }
        }
    }

    /**
     * Binding-facing alias that does exactly what onBoostClicked does.
     */
    override fun boostClicked(
        view: View,
        userVisible: Boolean,
    ) {
        onBoostClicked(view, userVisible)
    }

    override fun newCountClicked() {
        // The "new likes" button reloads the list.
        refreshUsers(true)
    }

    override fun membershipClicked() {
        onRateCardRequested()
    }

    override fun eliteCTAClicked() {
        onEliteCtaTapped()
    }

    override fun onLikeClicked(adapterPosition: Int) {
        handleDecision(adapterPosition, SwipeDecision.YES, SourceOrigin.SEE_WHO_LIKED_YOU, SourceEvent.SWIPE)
    }

    override fun onDislikeClicked(adapterPosition: Int) {
        handleDecision(adapterPosition, SwipeDecision.NO, SourceOrigin.SEE_WHO_LIKED_YOU, SourceEvent.SWIPE)
    }

    /**
     * Removes the row from the adapter without registering any decision or changing the count.
     */
    override fun onItemDismissed(adapterPosition: Int) {
        swlyAdapter.removeItemAt(adapterPosition)
    }

    // Swipe-to-dismiss: positions come from SWLYItemTouchHelperCallback already shifted past the header row.
    override fun onLeftSwiped(adapterPosition: Int) {
        onDislikeClicked(adapterPosition)
    }

    override fun onRightSwiped(adapterPosition: Int) {
        onLikeClicked(adapterPosition)
    }

    override fun refreshPosition(adapterPosition: Int) {
        // Adds one to the position before notifying, so the redrawn row is the one after the given
        // index.
        swlyAdapter.notifyItemChanged(adapterPosition + 1)
    }

    override fun onRefreshRequested() {
        // Reloads the first page; unlike refreshUsers, needToLoadUsers is left as it is.
        swlyFiltersViewModel.loadUsers()
    }

    override fun onRateCardRequested() {
        // This entry point always opens the TierThree card, using that tier's own source event.
        val rateCard: RateCardType2.TierBase = RateCardType2.TierThree
        rateCard.launch(
            requireContext(),
            SourceOrigin.SEE_WHO_LIKED_YOU,
            rateCard.tierType.sourceEvent,
            rateCardResult,
        )
    }

    override fun onEliteCtaTapped() {
        // Shares its debounce key with the paywall taps, so an Elite CTA tap right after one of
        // them is ignored.
        if (ClickDebouncer.isClickAllowed(ELITE_RATE_CARD_OPENING)) {
            trackSwlyEvent(swlyCount, AnalyticsEvent.SEE_WHO_LIKED_YOU_CTA_TAP)
            RateCardType2.TierTwo.launch(
                requireContext(),
                SourceOrigin.SEE_WHO_LIKED_YOU,
                SourceEvent.SWLY_M4_ELITE_CTA,
                rateCardResult,
            )
        }
    }

    fun onBlockUser(userId: String) {
        // Blocking only removes the card and lowers the count. No decision is sent from here, and
        // an unknown id changes nothing.
        val adapterItem = swlyAdapter.removeConnectionByUserId(userId)
        if (adapterItem != null) {
            removeConnectionDone()
        }
    }

    /**
     * The decisions from the profile screen use SEE_WHO_LIKED_YOU_PROFILE as origin and
     * BUTTON_CLICK as event, unlike grid swipes.
     */
    fun onDeclineUser(userId: String) {
        handleUserDecision(
            userId,
            SwipeDecision.NO,
            SourceOrigin.SEE_WHO_LIKED_YOU_PROFILE,
            SourceEvent.BUTTON_CLICK,
        )
    }

    fun onSuperLikeUser(userId: String) {
        handleUserDecision(
            userId,
            SwipeDecision.SUPER,
            SourceOrigin.SEE_WHO_LIKED_YOU_PROFILE,
            SourceEvent.BUTTON_CLICK,
        )
    }

    fun onYesUser(
        userId: String,
        reactionTypeId: String,
        contextTrackingId: String?,
    ) {
        // reactionTypeId and contextTrackingId are only passed for YES decisions, and only from
        // onUserDetailResult.
        handleUserDecision(
            userId,
            SwipeDecision.YES,
            SourceOrigin.SEE_WHO_LIKED_YOU_PROFILE,
            SourceEvent.BUTTON_CLICK,
            reactionTypeId,
            contextTrackingId,
        )
    }

    fun onScrollEnd() {
        // A non-entitled member with the paywall on who scrolls past more than
        // MIN_ITEMS_FOR_SCROLL items, for example 8 > 7, gets a rate card. Everyone else loads the
        // next page.
        if (appConfiguration.swlyPaywallEnabled.value &&
            !memberManager.isFeatureEnabled(MemberFeature.InterestReceived) &&
            swlyAdapter.itemCount > MIN_ITEMS_FOR_SCROLL
        ) {
            trackSwlyEvent(swlyCount, AnalyticsEvent.SEE_WHO_LIKED_YOU_SCROLL_END)
            showRateCard(SourceEvent.SWLY_M4_BOTTOM_REACHED)
        } else {
            swlyFiltersViewModel.loadNextUsers()
        }
    }

    fun onSwlyUpgradeBannerClicked() {
        // The banner always opens the TierTwo card with its own source event.
        trackSwlyEvent(swlyCount, AnalyticsEvent.SWLY_UPGRADE_BANNER_CTA)
        RateCardType2.TierTwo.launch(
            requireContext(),
            SourceOrigin.SEE_WHO_LIKED_YOU,
            SourceEvent.SWLY_UPGRADE_BANNER_CTA,
            rateCardResult,
        )
    }

    fun onRetryLoad(
        dialog: DialogInterface,
        which: Int,
    ) {
        // Retry button of the load error dialog. It starts a full reload.
        refreshUsers()
    }

    fun onCancelLoadError(
        dialog: DialogInterface,
        which: Int,
    ) {
        // The "view later" button finishes the hosting activity rather than only closing the
        // dialog.
        activity?.finish()
    }

    companion object {
        const val FRAGMENT_TAG = "SeeWhoLikedYouFragment"
        private const val SEARCH_DISTANCE_MAX = "max"
        /**
         * SHADE_DISPLAY_DURATION is in milliseconds. CARDS_TO_SHOW_SWLY_FIRST_UP caps the first-up
         * section at three profiles. ELITE_RATE_CARD_OPENING is a shared debounce key.
         */
        private const val SHADE_DISPLAY_DURATION = 2000L
        private const val MIN_ITEMS_FOR_SCROLL = 7
        private const val CARDS_TO_SHOW_SWLY_FIRST_UP = 3
        private const val ELITE_RATE_CARD_OPENING = "EliteRateCardOpening"
        private const val HEADER_RECYCLER_TYPE_USER = 1
        private const val HEADER_RECYCLER_TYPE_HEADER = 2

        /**
         * The screen is created without arguments.
         */
        fun create() = SeeWhoLikedYouFragment()
    }

    private fun showActiveBoost() {
        // With the animated boost enabled, the bottom sheet is shown every time. The older dialog
        // is added only when none with its tag is already present, which avoids stacking
        // duplicates.
        if (isRiveBoostEnabled.isRiveBoostActive()) {
            BoostActiveBottomSheetFragment.show(parentFragmentManager)
            return
        }
        if (parentFragmentManager.findFragmentByTag(BoostActiveDialogFragment.getTag()) == null) {
            BoostActiveDialogFragment.create().show(parentFragmentManager, BoostActiveDialogFragment.getTag())
        }
    }

    fun showBoostRateCard(sourceEvent: SourceEvent) {
        // Boost rate cards ask for promotion and plain offers.
        RateCardType2.Boost.launch(
            requireContext(),
            SourceOrigin.SEE_WHO_LIKED_YOU,
            sourceEvent,
            rateCardResult,
            offerDetailsType = listOf(OfferType.Promotion, OfferType.None),
        )
    }

    fun showRateCard(sourceEvent: SourceEvent) {
        val state = binding.swlyViewModel
        // Subscribed members are sent to TierThree and all others to TierTwo. If the binding state
        // is not yet set, TierTwo is used.
        val rateCard: RateCardType2.TierBase =
            if (state != null && memberManager.isSubscribed()) RateCardType2.TierThree else RateCardType2.TierTwo
        rateCard.launch(
            requireContext(),
            SourceOrigin.SEE_WHO_LIKED_YOU,
            sourceEvent,
            rateCardResult,
        )
    }

    fun setMembershipButtonVisibility(show: Boolean) {
        // The TierThree upsell needs both the A/B test for this user id and the SWLY upgrade flag.
        val inTierThreeUpsell = AbTest.SwlyTierThreeUpsell.isEnabledFor(sessionStore.getUserId())
        val tierThreeUpsell = inTierThreeUpsell && featureFlagHelper.isSwlyUpgradeEnabled()
        val swlyMembershipView = binding.swlyMembershipBtn
        if (show) {
            val state = binding.swlyViewModel
            // The button stays hidden for a missing state, a subscriber, or an upgrade flag
            // without the TierThree upsell. Example: flag on and user in the test gives
            // tierThreeUpsell true, so a non-subscriber sees the button. Flag off also shows it to
            // non-subscribers.
            if (state == null ||
                memberManager.isSubscribed() ||
                (featureFlagHelper.isSwlyUpgradeEnabled() && !tierThreeUpsell)
            ) {
                swlyMembershipView.visibility = View.GONE
            } else {
                swlyMembershipView.visibility = View.VISIBLE
            }
        } else {
            swlyMembershipView.visibility = View.GONE
        }
    }

    fun setUpgradeBannerVisibility(show: Boolean) {
        val swlyUpgradeComposeView = binding.swlyUpgradeBannerCompose
        // This local count comes from countsProvider's likes-received total, not from the
        // swlyCount field.
        val swlyCount = countsProvider.counts.value.getLikesReceivedTotalCount()

        when (show) {
            true -> {
                val state = binding.swlyViewModel
                // The banner content is set only for a visible, non-subscribed member with the
                // upgrade flag on. In every other case the compose view keeps whatever it already
                // showed.
                if (state != null && !memberManager.isSubscribed() && featureFlagHelper.isSwlyUpgradeEnabled()) {
                    swlyUpgradeComposeView.setContent {
                        SwlyUpgradeBanner(
                            count = swlyCount,
                            onUpgradeTapped = { onSwlyUpgradeBannerClicked() },
                        )
                    }
                }
            }
            false -> Unit
        }
    }

    fun addNewLikesObserver() {
        // Bound to the view lifecycle, so the observer is removed with the view and added again on
        // each onViewCreated.
        newLikesCount.observe(viewLifecycleOwner) { count: Int? -> updateNewCountButton(count) }
    }

    private fun updateNewCountButton(newLikesCount: Int?) {
        // A null or non-positive count hides the button.
        if ((newLikesCount ?: 0) > 0) {
            binding.newCountBtn.apply {
                visibility = View.VISIBLE
                // Clearing the transformation method shows the count text exactly as formatted,
                // with no case change applied by the button style.
                transformationMethod = null
                val count =
                    if (newLikesCount == null || newLikesCount != 1) {
                        getString(R.string.new_like_count_multiple, newLikesCount)
                    } else {
                        getString(R.string.new_like_count_single, newLikesCount)
                    }
                text = count
            }
        } else {
            binding.newCountBtn.visibility = View.GONE
        }
    }

    /**
     * The refresh parameter is accepted but the same load runs either way.
     */
    fun refreshUsers(refresh: Boolean = false) {
        needToLoadUsers = false
        swlyFiltersViewModel.loadUsers()
    }

    private fun sendSwlyCountEventDelayed() {
        // screenId and sourceOrigin are both the fragment's TAG, and the like counts come from
        // swlyCount.
        AnalyticsTracker.trackScreenView(
            sessionStore.getUserId(),
            TAG,
            TAG,
            buildTrackingParams(swlyCount),
        )
    }

    fun hideConnectionShade(hideImmediately: Boolean) {
        val root = binding.swlyConnectionShadeRoot

        // The immediate path cancels the pending auto-hide and any running animation before
        // hiding, so a stale runnable cannot fade a newly shown shade.
        if (hideImmediately && root.shadeRoot.visibility == View.VISIBLE) {
            handler.removeCallbacks(shadeHelperRunnable)
            root.shadeRoot.clearAnimation()
            root.shadeRoot.visibility = View.GONE
            return
        }

        // An already hidden shade is left alone; this also ends immediate calls made while it is
        // gone.
        if (root.shadeRoot.visibility == View.GONE) {
            return
        }

        val fade = AnimationUtils.loadAnimation(requireContext(), R.anim.abc_fade_out)
        root.shadeRoot.startAnimation(fade)
        // The shade is marked GONE only when the fade-out ends, so it stays on screen while
        // fading.
        fade.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    root.shadeRoot.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            },
        )
    }

    suspend fun showConnectionShade(user: Connection) {
        // The consent check may make a network call, so it runs before any view changes; this is
        // why the method suspends.
        val messageConsentCheckRequired = isMessageModerationConsentRequired()

        // Clears any shade still showing and its pending timer before reusing the same views.
        hideConnectionShade(true)

        // A missing photo URI becomes an empty string for the image loader.
        val userPhotoUrl = user.primaryPhotoUri ?: ""

        SessionPrefs.setMatchShadeShown(true)

        val root = binding.swlyConnectionShadeRoot

        // Tapping the shade hides it and switches to the Connections tab. The conversation opens
        // only when no message consent is required.
        root.shadeRoot.setOnClickListener {
            hideConnectionShade(true)
            navViewModel.navigateWithDefaults(NavMenuId.Connections.value, context)

            if (!messageConsentCheckRequired) {
                openConversation(user)
            }
        }

        root.subTitle.text = getString(R.string.user_noun_added, user.handle)

        imageLoader.loadImage(
            root.userImage,
            trackingCode = "SeeWhoLikedYouUserImage",
            url = userPhotoUrl,
            contentDescription = "SWLY User Photo",
            photoType = PhotoType.FACE_PHOTO,
        )

        root.shadeRoot.visibility = View.VISIBLE

        val fade = AnimationUtils.loadAnimation(requireContext(), R.anim.abc_popup_enter)
        root.shadeRoot.startAnimation(fade)

        // Schedules the automatic fade-out SHADE_DISPLAY_DURATION, 2000 ms, after showing.
        handler.postDelayed(shadeHelperRunnable, SHADE_DISPLAY_DURATION)
    }

    suspend fun isMessageModerationConsentRequired(): Boolean {
        // With the moderation flag off, no consent request is made and the answer is false.
        if (FeatureFlags.MessageModerationConsentEnabled.isEnabled()) {
            return checkMessageConsent()
        } else {
            return false
        }
    }

    suspend fun checkMessageConsent(): Boolean {
        val consentResponse = interactionsRepo.getMessageConsent()
        val messageConsentResponse = consentResponse?.data

        // Returns true only when the response succeeded with data, the response requires input, a
        // "message" category exists, and its "send_message_eu" consent also requires input. Any
        // missing piece or failed call gives false.
        return if (consentResponse?.isSuccessful == true && messageConsentResponse != null) {
            val requiresMessageConsent =
                messageConsentResponse.requiresInput == true

            if (requiresMessageConsent) {
                val messageConsentItem =
                    messageConsentResponse.items?.find {
                        it.categoryId == "message"
                    }

                messageConsentItem?.let { item ->
                    val sendMessageConsent =
                        item.consents?.find {
                            it.consentId == "send_message_eu"
                        }

                    sendMessageConsent?.requiresInput == true
                } ?: false
            } else {
                false
            }
        } else {
            false
        }
    }

    fun openConversation(connection: Connection) {
        // Without a thumbnail the conversation uses the silhouette photo type.
        val photoMode =
            if (connection.primaryPhotoThumbnailUri != null) {
                PhotoUriType.Universal.value
            } else {
                PhotoUriType.Silhouette.value
            }

        // Null id, handle or thumbnail are passed as empty strings. Gender is always UNDEFINED
        // here.
        startActivity(
            ConversationActivity.createIntent(
                requireContext(),
                connection.userId ?: "",
                connection.handle ?: "",
                connection.primaryPhotoThumbnailUri ?: "",
                photoMode,
                null,
                connection.match,
                Gender.UNDEFINED,
            ),
        )
    }

    fun trackSwlyEvent(
        totalLikes: Int,
        eventType: AnalyticsEvent,
    ) {
        // Every SWLY event carries the same parameter map as the screen view, built from the given
        // total.
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setName(eventType.name)
                .setParams(buildTrackingParams(totalLikes))
                .build(),
        )
    }

    fun trackEvent(eventType: AnalyticsEvent) {
        // Track view-based event (no object properties)
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setName(eventType.name)
                .build(),
        )
    }

    /**
     * A green flag with no display text is tracked with an empty DisplayText.
     */
    fun trackGreenFlagTapped(greenFlag: GreenFlag) {
        val properties =
            HashMap<String, String>().apply {
                put("DisplayText", greenFlag.displayText ?: "")
            }

        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setName("SEE_WHO_LIKED_YOU_TAPPED_GREEN_FLAG")
                .setParams(properties)
                .build(),
        )
    }

    /**
     * SWLYHeaderCount carries the raw total and SWLYNavigationCount the nav-count form of the
     * same number.
     */
    fun buildTrackingParams(totalLikes: Int): Map<String, String> {
        // Example: a total of 120 stores "120" under SWLYHeaderCount and whatever
        // SwlyAnalyticsNavCountDisplayHelper.formatLikesCount returns for 120 under
        // SWLYNavigationCount.
        val shortenedLikesCount = SwlyAnalyticsNavCountDisplayHelper.formatLikesCount(totalLikes)
        return HashMap<String, String>().apply {
            put("screenId", TAG)
            put("SWLYHeaderCount", "$totalLikes")
            put("SWLYNavigationCount", shortenedLikesCount)
            put("sourceOrigin", TAG)
        }
    }

    fun updateSwlyUsers(
        users: List<Connection>,
        likesInCategory: Int,
    ) {
        // Any pull-to-refresh spinner stops as soon as a result arrives, whether the list changed
        // or not.
        binding.refreshView.isRefreshing = false

        currentUsers = users.toMutableList()
        // The visibilities are applied again here because memberVisibility may have arrived after
        // onViewCreated first set them.
        setUpgradeBannerVisibility(binding.swlyViewModel?.memberVisibility ?: false)
        setMembershipButtonVisibility(binding.swlyViewModel?.memberVisibility ?: false)

        binding.swlyViewModel?.hasLikes = users.isNotEmpty()
        binding.executePendingBindings()

        // If the count, the items and the entitlement all match what the adapter shows, nothing is
        // rebound and the list only returns to the top.
        if (swlyAdapter.likesInCategory == likesInCategory &&
            swlyAdapter.items == users &&
            swlyAdapter.isInterestReceivedEntitled == memberManager.isFeatureEnabled(MemberFeature.InterestReceived)
        ) {
            binding.usersList.scrollToPosition(0)
        } else if (users.isNotEmpty()) {
            swlyAdapter.updateConnections(users, likesInCategory, memberManager.isFeatureEnabled(MemberFeature.InterestReceived))
            binding.usersList.scrollToPosition(0)

            // The screen-view event uses this command's count and is sent at most once until the
            // next onResume.
            if (!swlyEventCountSentOnScreenViewed) {
                AnalyticsTracker.trackScreenView(
                    sessionStore.getUserId(),
                    TAG,
                    TAG,
                    buildTrackingParams(likesInCategory),
                )
            }
            swlyEventCountSentOnScreenViewed = true

            setBoostFabEnabled(!memberManager.isBoostActive())
        }
        // Swipe-to-dismiss cards are attached only for members with the InterestReceived feature.
        if (memberManager.isFeatureEnabled(MemberFeature.InterestReceived)) {
            val swipeToDismiss = ItemTouchHelper(SWLYItemTouchHelperCallback(this))
            swipeToDismiss.attachToRecyclerView(binding.usersList)
        }
    }

    fun setBoostFabEnabled(enabled: Boolean) {
        binding.fabBoost.isEnabled = enabled
    }

    fun collectUsersFlow() {
        // launchWhenStarted pauses collection while the fragment is below STARTED, so commands are
        // handled only while the views are on screen.
        lifecycleScope.launchWhenStarted {
            swlyFiltersViewModel.command.collect { command ->
                when (command) {
                    is SwlyFiltersCommand.ShowUsersAndCategories -> {
                        // Only this command updates swlyCount and the category chips.
                        // ShowsRegularSwly replaces users and the category count but keeps
                        // swlyCount.
                        swlyCount = command.totalCount
                        swlyFiltersAdapter.setItems(command.categories)
                        updateSwlyUsers(command.users.toConnections(), command.totalCount)
                    }
                    is SwlyFiltersCommand.ShowsRegularSwly ->
                        updateSwlyUsers(command.users.toConnections(), command.likesInCategory)
                    is SwlyFiltersCommand.ShowFirstUpSection -> {
                        // The first-up list is kept in full for later decisions, but only the
                        // first three are shown.
                        currentVisibleUsers = command.visibleMatches.toConnections().toMutableList()
                        updateVisibleMatches(command.visibleMatches.toConnections())
                    }
                    is SwlyFiltersCommand.ShowGlobalFilters ->
                        showFilterSheet(command.maxDistance, command.minAge, command.maxAge)
                    is SwlyFiltersCommand.CloseGlobalFilters -> bottomSheetDialog.dismiss()
                    is SwlyFiltersCommand.ShowErrorDialog -> showLoadErrorDialog()
                    else -> Unit
                }
            }
        }
    }

    fun rtnObserve() {
        // Cancels any previous collector so repeated onResume calls never stack notification
        // listeners.
        rtnJob?.cancel()
        rtnJob =
            lifecycleScope.launch {
                rtnManager.getNotifications().collect {
                    refreshUsers()
                }
            }
    }

    fun onUserResponse(response: ApiResponse<User>) {
        val user = response.data
        // Failed responses or missing data change nothing, leaving memberVisibility and the
        // distance title as they were.
        if (response.isSuccessful && user != null) {
            GenderStore.setGender(user.gender)
            binding
                .swlyViewModel
                ?.memberVisibility = user.isVisible
            binding.executePendingBindings()
            // Metric members see kilometres; every other measurement system, including a missing
            // one, sees miles.
            val distanceTitle =
                when (user.measurementSystem) {
                    MeasurementSystem.METRIC -> getString(R.string.Kilometers)
                    else -> getString(R.string.Miles)
                }
            bottomSheetBinding.distanceTitle.text = distanceTitle
        }
    }

    fun getRewindableUser(): User? {
        val rewindUserJson = prefs.rewindUser
        // A null or empty preference gives null. Malformed JSON makes decodeFromString throw, and
        // that is not caught here.
        if (!rewindUserJson.isNullOrEmpty()) {
            return Json.decodeFromString<User>(rewindUserJson)
        }
        return null
    }

    suspend fun onDecisionRegistered(
        connection: Connection,
        response: RegisterDecisionResult,
    ) {
        // Only a decision that caused a mutual match has any effect here.
        if (response.causedMutualMatch == true) {
            // If the new match is the user stored for rewind, the stored rewind state is cleared
            // before the shade appears.
            if (rewindableUserInQueue != null && connection.userId == rewindableUserInQueue?.id) {
                com.aa.swipe.util.AppPreferences.clearRewindPreferences(requireContext())
            }
            showConnectionShade(connection)
        }
    }

    private fun onRateCardResult(result: ActivityResult) {
        // A successful purchase refreshes member info, which can change entitlement. Any other
        // result reloads the list.
        if (result.resultCode == Activity.RESULT_OK) {
            memberManager.refreshMemberInfo()
            return
        }
        refreshUsers(true)
    }

    private fun onUserDetailResult(result: ActivityResult) {
        // Only an OK result with a decision extra is dispatched. A missing user id becomes an
        // empty string, which then matches no card.
        if (result.resultCode == Activity.RESULT_OK && result.data?.hasExtra("decision") == true) {
            val decision = result.data?.getStringExtra("decision") ?: return
            val userId = result.data?.getStringExtra("USER_ID_EXTRA") ?: ""

            if (decision == SwipeDecision.YES.value) {
                val contextTrackingId = result.data?.getStringExtra("CONTEXT_TRACKING_ID_EXTRA")
                // A missing reaction extra reads as 0, so onYesUser gets "0".
                val reactionTypeId = result.data?.getIntExtra("REACTION_TYPE_ID_EXTRA", 0)
                onYesUser(
                    userId,
                    reactionTypeId.toString(),
                    contextTrackingId,
                )
            } else if (decision == SwipeDecision.NO.value) {
                onDeclineUser(userId)
            } else if (decision == SwipeDecision.SUPER.value) {
                onSuperLikeUser(userId)
            } else if (decision == SwipeDecision.BLOCK.value) {
                onBlockUser(userId)
            } else {
                Logger.warn("SwipeApplication", "Unsupported Decision [$decision]")
            }
            return
        }
        // Results without a decision, such as a plain back press, reload the list.
        refreshUsers(true)
    }

    fun handleDecision(
        adapterPosition: Int,
        decision: SwipeDecision,
        origin: SourceOrigin,
        event: SourceEvent,
    ) {
        // An out-of-range position gives null, and then nothing is removed or sent.
        val profile = swlyAdapter.items.getOrNull(adapterPosition)

        // A super like without a super like balance opens the super like rate card and leaves the
        // card in place.
        if (decision.value == SwipeDecision.SUPER.value && !memberManager.hasSuperLike()) {
            RateCardType2.SuperLike.launch(
                requireActivity(),
                SourceOrigin.SEE_WHO_LIKED_YOU,
                SourceEvent.LIKE_CTA,
                thumbnailUri = profile?.primaryPhotoThumbnailUri,
                gender = Gender.UNDEFINED,
                offerDetailsType = listOf(OfferType.Promotion, OfferType.None),
            )
            return
        }

        if (profile?.userId != null) {
            // The decision is registered only if the adapter actually removed the card at this
            // position, which stops a second swipe on the same row from sending it twice.
            if (swlyAdapter.removeConnectionAt(adapterPosition) != null) {
                handleConnectionDecision(profile, decision, origin, event)
            }

            // With first-up sections on, the same user is also removed from both local lists and
            // the first-up section is rebuilt.
            if (FeatureFlags.SWLYFirstUpSectionsEnabled.isEnabled()) {
                val visibleProfile = currentUsers.find { it.userId == profile.userId }
                visibleProfile?.let { it1 -> removeConnection(it1) }
            }
        }
    }

    fun handleUserDecision(
        userId: String,
        decision: SwipeDecision,
        origin: SourceOrigin,
        event: SourceEvent,
        reactionTypeId: String? = null,
        contextTrackingId: String? = null,
    ) {
        // Looks in the grid first and falls back to the first-up list. Only that fallback needs
        // the first-up flag.
        val visibleProfile = currentVisibleUsers.find { it.userId == userId }
        val profile = swlyAdapter.items.find { it.userId == userId }

        if (decision.value == SwipeDecision.SUPER.value && !memberManager.hasSuperLike()) {
            RateCardType2.SuperLike.launch(
                requireActivity(),
                SourceOrigin.SEE_WHO_LIKED_YOU,
                SourceEvent.LIKE_CTA,
                thumbnailUri = profile?.primaryPhotoThumbnailUri,
                gender = Gender.UNDEFINED,
                offerDetailsType = listOf(OfferType.Promotion, OfferType.None),
            )
            return
        }

        if (profile?.userId != null) {
            // Removal by id must succeed before the decision is sent, so one user gets at most one
            // decision from this path.
            if (swlyAdapter.removeConnectionByUserId(userId) != null) {
                handleConnectionDecision(profile, decision, origin, event, reactionTypeId, contextTrackingId)
            }
        } else if (visibleProfile?.userId != null && FeatureFlags.SWLYFirstUpSectionsEnabled.isEnabled()) {
            val firstUpProfile = currentVisibleUsers.find { it.userId == userId } ?: return
            // First-up decisions are sent, and then the profile is dropped from both local lists
            // and the section is rebuilt.
            handleConnectionDecision(visibleProfile, decision, origin, event, reactionTypeId, contextTrackingId)
            removeConnection(firstUpProfile)
        }
    }

    fun handleConnectionDecision(
        connection: Connection,
        decision: SwipeDecision,
        origin: SourceOrigin,
        event: SourceEvent,
        reactionTypeId: String? = null,
        contextTrackingId: String? = null,
    ) {
        // A hidden profile under the paywall without InterestReceived gets a rate card and no
        // decision is sent. The card the caller removed is not put back.
        if (appConfiguration.swlyPaywallEnabled.value &&
            !memberManager.isFeatureEnabled(MemberFeature.InterestReceived) &&
            connection.isProfileHidden == true
        ) {
            if (ClickDebouncer.isClickAllowed(ELITE_RATE_CARD_OPENING)) {
                showRateCard(SourceEvent.PROFILE_CLICK)
            }
        } else {
            val userId = connection.userId
            if (userId != null) {
                // The network call runs in the background. Its result only matters for the match
                // shade through onDecisionRegistered.
                lifecycleScope.launch {
                    val response =
                        interactionsRepo.registerDecision(
                            User(userId, connection.trackingId),
                            decision,
                            EventInfoDTO(sourceEvent = event,
                            sourceOrigin = origin),
                            reactionTypeId?.toIntOrNull(),
                            contextTrackingId,
                        )
                    // A null response or missing data skips the match check silently.
                    response?.data?.let { result -> onDecisionRegistered(connection, result) }
                }
                // The count drops right away, without waiting for the server; a null user id skips
                // both the call and the decrement.
                removeConnectionDone()
            }
        }
    }

    fun removeConnection(profile: Connection) {
        val userId = profile.userId
        if (userId != null) {
            // Every entry with this user id is removed from both lists, so duplicates go too.
            currentVisibleUsers.removeAll { it.userId == userId }
            currentUsers.removeAll { it.userId == userId }
            // The grid is shown again only while local users remain. An empty list leaves its
            // visibility unchanged.
            if (currentUsers.isNotEmpty()) {
                binding.usersList.visibility = View.VISIBLE
            }

            refreshFirstUpProfiles()
        }
    }

    fun refreshFirstUpProfiles() {
        // Only entries with isMatchHidden exactly false are kept; null counts as hidden. Example:
        // five profiles with one hidden leave four, of which three are shown.
        val visibleProfiles = currentVisibleUsers.filter { it.isMatchHidden == false }
        // The section keeps its current visibility and may show its empty state once fewer
        // profiles remain.
        setAdapterUsers(
            visibleProfiles.take(CARDS_TO_SHOW_SWLY_FIRST_UP).toImmutableList(),
            swlyAdapter.isFirstUpSectionVisible,
            true,
        )
    }

    fun removeConnectionDone() {
        // Lowers both the adapter's category count and the count held by MainActivity by one.
        swlyAdapter.likesInCategory = swlyAdapter.likesInCategory - 1
        (activity as? MainActivity)?.adjustSwlyCount(-1)
        // At zero the grid hides and the bindings are redrawn at once so the empty state appears
        // without waiting for the next frame.
        if (swlyAdapter.likesInCategory == 0) {
            binding.usersList.visibility = View.GONE
            binding.swlyViewModel?.hasLikes = false
            binding.invalidateAll()
            binding.executePendingBindings()
        }
    }

    fun onFirstUpProfileClicked(profile: Connection) {
        // Unlike grid taps, first-up taps skip the paywall check and the fade transition.
        trackEvent(AnalyticsEvent.SEE_WHO_LIKED_YOU_FIRST_UP_PROFILE_CLICKED)
        val mode =
            if (profile.interactionIntent == InteractionIntent.Social &&
                appConfiguration.supportedSearchModes.value.contains(SearchMode.Social)
            ) {
                SearchMode.Social
            } else {
                SearchMode.Dating
            }
        val intent =
            SingleUserActivity.createUserIdIntent(
                requireContext(),
                profile.userId ?: "",
                SourceOrigin.SEE_WHO_LIKED_YOU,
                searchMode = mode,
            )
        userDetailResult?.launch(intent)
    }

    fun showLoadErrorDialog() {
        val context = context
        // The dialog is skipped if the fragment has no context or is detached, which avoids
        // building it against a dead activity.
        if (context != null && isAdded) {
            binding.refreshView.isRefreshing = false
            AlertDialog
                .Builder(context)
                .setTitle(R.string.swly_error_title)
                .setMessage(R.string.swly_error_message)
                .setPositiveButton(android.R.string.ok) { dialog, which -> onRetryLoad(dialog, which) }
                .setNegativeButton(R.string.swly_error_view_later) { dialog, which -> onCancelLoadError(dialog, which) }
                .show()
        }
    }

    fun updateVisibleMatches(visibleMatches: List<Connection>) {
        binding.refreshView.isRefreshing = false
        // A new first-up command always makes the section visible, capped at three profiles,
        // without the empty state.
        setAdapterUsers(visibleMatches.take(CARDS_TO_SHOW_SWLY_FIRST_UP).toImmutableList(), true, false)
        binding.executePendingBindings()
    }

    fun setAdapterUsers(
        visibleProfiles: ImmutableList<Connection>,
        isVisible: Boolean,
        showEmptyState: Boolean,
    ) {
        // The adapter calls back with its ComposeView, which is then filled with the given
        // profiles; each tap goes to onFirstUpProfileClicked.
        swlyAdapter.setFirstUpSection(isVisible, visibleProfiles, showEmptyState) { view: ComposeView ->
            view.setContent {
                SwlyFirstUpList(
                    profiles = visibleProfiles,
                    onProfileClick = { onFirstUpProfileClicked(it) },
                )
            }
        }
    }

    fun setupBottomSheet() {
        val binding = bottomSheetBinding
        binding.lifecycleOwner = this
        binding.filtersViewModel = swlyFiltersViewModel

        val distanceSeekBar = binding.distanceSeekBar
        // The distance bar uses the view model's configured range and starts at its maximum.
        distanceSeekBar.configBuilder
            .min(swlyFiltersViewModel.minDistanceConfig)
            .max(swlyFiltersViewModel.maxDistanceConfig)
            .progress(swlyFiltersViewModel.maxDistanceConfig)
            .build()
        // Section labels follow distanceIncrements by index. The "max" entry is shown capitalised.
        // Example: "10", "25", "max" become "10", "25", "Max".
        distanceSeekBar.setCustomSectionTextArray { _, array ->
            array.clear()
            appConfiguration.distanceIncrements.value.forEachIndexed { index, distance ->
                val title = if (distance == SEARCH_DISTANCE_MAX) null else distance
                array.put(index, title ?: SEARCH_DISTANCE_MAX.capitalize())
            }
            array
        }

        // The age slider is fixed to 18 through 100.
        binding.ageRangeSlider.setMin(18)
        binding.ageRangeSlider.setMax(100)

        val dialog = BottomSheetDialog(requireContext())
        // The sheet can be neither dragged nor cancelled, so it closes only through dismiss, which
        // CloseGlobalFilters and onPause cause.
        dialog.behavior.isDraggable = false
        dialog.setCancelable(false)
        dialog.setContentView(bottomSheetBinding.root)
        bottomSheetDialog = dialog
    }

    fun showFilterSheet(
        maxDistance: Float?,
        minAge: Int?,
        maxAge: Int?,
    ) {
        val bindingSheet = bottomSheetBinding
        val distanceSeekBar = bindingSheet.distanceSeekBar
        // A null distance puts the bar at its maximum.
        distanceSeekBar.setProgress(maxDistance ?: distanceSeekBar.max)

        val minThumb = bindingSheet.ageRangeSlider.getThumb(0)
        // Null ages put each thumb at its own limit, giving the full age range.
        minThumb.setValue(minAge ?: minThumb.min)
        val maxThumb = bindingSheet.ageRangeSlider.getThumb(1)
        maxThumb.setValue(maxAge ?: maxThumb.max)

        bottomSheetDialog.show()
    }
}

/**
 * The filters view model hands over profiles as [User]; the list and its adapter hold [Connection].
 * Only the fields that correspond are carried over; these likes are shown, so none is hidden.
 */
private fun List<User>.toConnections(): List<Connection> = map { user ->
    Connection(
        userId = user.id,
        handle = user.name,
        age = user.age,
        primaryPhotoUri = user.photos.firstOrNull()?.url,
        primaryPhotoThumbnailUri = user.getThumbnail(),
        primaryPhotoUriType = 0,
        isMatchHidden = false,
        isLikePlusReceived = user.isSuperLikedYou(),
        isFromTopSpot = user.likedUserWasBoosted,
        latestInteractionDate = null,
        canSendMessage = user.isConnection,
        canSendUserLike = !user.isConnection,
        trackingId = user.trackingId,
        isDramerenModeActive = user.isDramerenModeActive,
    )
}
