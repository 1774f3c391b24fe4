/*
 * Drives the swipe deck: each resume checks location settings and permission, loads the own user,
 * then observes the community experience and game providers before pulling users from UsersManager
 * into a SwipePager of pooled user, prompt and ad cards. Taps, the user detail result and card
 * listeners end in pager animations or GalteRexModal actions, whose commands return through
 * handleCommand; DoSwipeComplete runs handleDecision, which updates counters, rewind and prompt
 * state and refreshes the deck, possibly adding an ad or a survey. Work started in onResume is
 * released in onPause, and the companion object holds rewind, survey and ad state shared by all
 * instances.
 */
package com.aa.swipe.swipe

import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import analytics.AnalyticsKeys
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.aa.swipe.ads.AdManager
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.api.ApiErrorType
import com.aa.swipe.conversation.ConversationActivity
import com.aa.swipe.core.BaseSwipeActivity
import com.aa.swipe.core.BaseFragment
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.core.configuration.MonetizationLevel
import com.aa.swipe.core.configuration.featureflag.AppFeatureFlag
import com.aa.swipe.core.viewModel.FeatureViewModel
import com.aa.swipe.data.RepositoryResponse
import com.aa.swipe.data.repo.CommunityXpRepository
import com.aa.swipe.data.repo.SWLYRepository
import com.aa.swipe.data.request.BoostSummaryRequest
import com.aa.swipe.data.request.CheckUserRewindRequest
import com.aa.swipe.data.request.CommunityXpVoteRequest
import com.aa.swipe.data.request.UserPreferences
import com.aa.swipe.data.response.BoostSummaryResponse
import boostsummary.BoostSummary
import com.aa.swipe.data.response.CommunityXpResponse
import com.aa.swipe.databinding.FragmentSwipeBinding
import com.aa.swipe.distance.interrupter.model.DistanceInterrupterCommand
import com.aa.swipe.distance.interrupter.view.DistanceInterrupterDialog
import com.aa.swipe.distance.interrupter.viewmodel.DistanceInterrupterViewModel
import com.aa.swipe.experience.ExperienceViewModel
import com.aa.swipe.experience.active.ActiveExperience
import com.aa.swipe.experience.provider.ExperienceProvider
import com.aa.swipe.game.interstitial.providers.GenericGameProvider
import com.aa.swipe.game.interstitial.viewmodel.GamePresentationViewModel
import com.aa.swipe.interstitial.DetermineInterstitialHelper
import com.aa.swipe.interstitial.SurveyInterstitialFragment
import com.aa.swipe.interstitial.toPopularUsers
import com.aa.swipe.interstitial.SurveyManager
import com.aa.swipe.interstitial.domain.RetrieveSurveyInterstitials
import com.aa.swipe.main.BoostInitiaionSource
import com.aa.swipe.main.GenderManager
import com.aa.swipe.onboarding.gender.model.Gender
import com.app.swipe.main.MainActivity
import com.aa.swipe.main.MemberManager
import com.aa.swipe.main.abtest.ABTest
import com.aa.swipe.main.abtest.TestCohort
import com.aa.swipe.match.MatchActivity
import com.aa.swipe.model.Match
import com.aa.swipe.model.MemberInfo
import com.aa.swipe.model.SharedUser
import com.aa.swipe.model.SurveyContest
import com.aa.swipe.model.User
import com.elvodex.mvi.view.MviView
import com.elvodex.mvi.view.ViewRegistry
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.nav.NavViewModel
import com.aa.swipe.nav.option.SwipeNavMenuOption
import com.app.swipe.nav.option.NavItemBase
import com.aa.swipe.ratecard.ui.RateCardActivity
import com.aa.swipe.rate_card.RateCardType
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.ratecard2.SubscribeActivity2
import com.aa.swipe.retrofit.RetrofitResult
import com.aa.swipe.settings.DeveloperSettingsManager
import com.aa.swipe.settings.viewmodel.SettingsRepository
import com.aa.swipe.sticker.details.view.StickerDetailsActivity
import com.aa.swipe.galterex.modal.model.GalteRexModalAction
import com.aa.swipe.galterex.modal.model.GalteRexModalCommand
import com.aa.swipe.galterex.modal.view.GalteRexModalFragment
import com.aa.swipe.galterex.modal.viewmodel.GalteRexModalViewModel
import com.aa.swipe.swly.popup.view.SwlyPopupFragment
import com.aa.swipe.ui.UserDetailNavigator
import com.aa.swipe.user.BoostActiveDialogFragment
import com.aa.swipe.user.BoostSummaryDialogFragment
import com.aa.swipe.user.BoostYourProfileDialogFragment
import com.aa.swipe.user.UserDetailsActivity
import com.aa.swipe.user.repo.UserRepo
import com.aa.swipe.util.AnalyticsUtil
import com.elvodex.util.ClickDebouncer
import com.aa.swipe.util.LocationHelper
import com.aa.swipe.util.Prefs
import com.aa.swipe.util.TimeUtil
import com.aa.swipe.util.anyMatch
import com.aa.swipe.util.postValueIfNotNull
import com.aa.swipe.util.showSafely
import com.aa.swipe.voting.jump.view.VotingGameJumpActivity
import com.aa.swipe.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.Logger
import network.ApiClient
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.EmptyResponse
import com.aa.swipe.analytics.domain.EventTrackingManager

/**
 * Hilt fills the lateinit fields when the fragment attaches, so none of them may be read earlier.
 * The layout calls the BottomBarInteractor methods through binding.interactor, and the pager
 * reports touches through onTouchOccurred.
 */
@AndroidEntryPoint
class SwipeFragment : BaseFragment(), BottomBarInteractor, SwipePager.NotifySwipeFragmentTouchOccurred, MviView {
    override val TAG: String = FRAGMENT_TAG
    /**
     * Both delegates throw IllegalStateException if read before onCreateView assigns them, so
     * every observer and listener that touches the pager or binding depends on the view having
     * been created first.
     */
    private var swipePager: SwipePager by Delegates.notNull()
    private var binding: FragmentSwipeBinding by Delegates.notNull()

    @Inject
    lateinit var adManagerFactory: AdManager.Factory

    @Inject
    lateinit var swipeCountManager: SwipeCountManager

    @Inject
    lateinit var shareManager: ShareManager

    @Inject
    lateinit var swlyRepo: SWLYRepository

    @Inject
    lateinit var userRepo: UserRepo

    @Inject
    lateinit var eventTrackingManager: EventTrackingManager

    @Inject
    lateinit var retrieveSurveyInterstitials: RetrieveSurveyInterstitials

    /**
     * A new pool replaces this one in each onCreateView, and onDestroy clears it and sets it to
     * null; the card factories below return null once it is gone.
     */
    private var viewPool: ViewPool? = ViewPool()
    private var locationDialog: AlertDialog? = null
    /**
     * Created on first use with this fragment as both arguments and bound to the GalteRexModal
     * view model in onViewCreated; commands of that view model are handled in handleCommand.
     */
    private val viewRegistry by lazy { ViewRegistry(this, this) }
    /**
     * Activity-scoped view models are shared with the host activity and its other fragments, so
     * their state and LiveData outlive this fragment's view.
     */
    private val experienceViewModel: ExperienceViewModel by activityViewModels()
    private val gamePresentationViewModel: GamePresentationViewModel by activityViewModels()
    private val distanceInterrupterViewModel: DistanceInterrupterViewModel by activityViewModels()
    private val navViewModel: NavViewModel by activityViewModels()
    private val galteRexModalViewModel: GalteRexModalViewModel by activityViewModels()
    /**
     * Registered in onAttach and unregistered and nulled in onDetach; outside that window any
     * launch through it is skipped.
     */
    private var userDetailResult: ActivityResultLauncher<Intent>? = null
    private var displayedDistance: String? = null
    /**
     * Shared by boostClicked (500 ms window) and rewindClicked (1000 ms window). Example: a boost
     * request at 10000 ms followed by a rewind tap at 10700 ms gives 700 < 1000, so the rewind tap
     * is ignored.
     */
    private var lastClickedTime: Long = 0
    var prefs: Prefs? = null
    /**
     * Keeps a second boost summary request from starting while one is in flight; reset by both
     * doFinally in fetchBoostSummary and onBoostSummaryResponse.
     */
    private var gettingBoostSummary = false
    /**
     * Stays true until the site preferences callback in getSitePreferences sets it.
     */
    private var adsEnabled = true
    /**
     * Created lazily on the first users result that is not LOADING, using whatever own user is
     * known at that moment.
     */
    private var adManager: AdManager? = null

    /**
     * The own user once it has been loaded.
     */
    private var mSelfUser: User? = null
    /**
     * Last result from UsersManager; while it is LOADING an empty pager shows the loading
     * indicator instead of the no-results state.
     */
    private var usersLoadingResult: UsersManager.LoadResult = UsersManager.LoadResult.LOADING
    /**
     * Filled by the survey flow collected in onResume; countSwipeForSurvey and startSurveyJob read
     * it.
     */
    private var surveyContestList: List<SurveyContest> = emptyList()

    /**
     * Set while the user is sent to the app settings to grant the location permission.
     */
    private var mLocationPermInProgress: Boolean = false
    private var rewindView: ImageView? = null
    private var boostDisposable: Disposable? = null
    private var balancesDisposable: Disposable? = null
    /**
     * Receives true every time visibilityObserver sees the UI-update flag set.
     */
    private val userWentVisibleSubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Set by the first balances emission; until then onResume does not check the boost summary,
     * because MemberManager.boostTimeRemaining has not been delivered yet.
     */
    private var balancesInitialized = false
    /**
     * Both jobs are cancelled in onPause; configJob is also cancelled before each relaunch in
     * onResume.
     */
    private var showSurveyJob: Job? = null
    private var configJob: Job? = null
    private var questionPromptDisposable: Disposable? = null

    // SWLY v3 Popup
    private var swlyCountDisposable: Disposable? = null
    /**
     * Updated only when the monetization level is ALL; otherwise it keeps its last value and is
     * only read by logScreenViewed.
     */
    private var swlyLikeCount = 0

    /**
     * Only START_DIALOG shows the dialog, and the interrupter is marked seen before it is added.
     * Registered with the view lifecycle in onResume and removed in onPause.
     */
    private val distanceInterrupterDialogObserver =
        Observer { command: DistanceInterrupterCommand ->
            if (command == DistanceInterrupterCommand.START_DIALOG) {
                distanceInterrupterViewModel.markInterrupterSeen()
                DistanceInterrupterDialog.newInstance()
                    .show(childFragmentManager, DistanceInterrupterDialog.TAG)
            }
        }

    /**
     * Every status except LOADING and unlisted ones eventually calls observeUsersLoading; for
     * SUCCESS_LOCAL it happens only from the provider's callback, and nothing loads if the data is
     * null. The launch is acknowledged right after maybeShowExperience returns, without waiting
     * for that callback.
     */
    private val experienceObserver =
        Observer { experienceResult: RetrofitResult<ExperienceProvider?> ->
            when (experienceResult.status) {
                RetrofitResult.Status.LOADING -> {
                    binding.swipeViewModel?.updateLoadingIndicator(true)
                }
                RetrofitResult.Status.ERROR, RetrofitResult.Status.CANCELLED -> {
                    Logger.error("Error loading community experience.")
                    observeUsersLoading()
                }
                RetrofitResult.Status.SUCCESS_REMOTE -> {
                    observeUsersLoading()
                }
                RetrofitResult.Status.SUCCESS_LOCAL -> {
                    experienceResult.data?.let { provider ->
                        provider.maybeShowExperience(activity as? AppCompatActivity) {
                            observeUsersLoading()
                        }
                        experienceViewModel.acknowledgeProviderLaunch()
                    }
                }
                else -> {
                }
            }
        }

    /**
     * Unlike experienceObserver, SUCCESS_LOCAL never calls observeUsersLoading here; the provider
     * is acknowledged only when maybeShowGameInterstitial returns true.
     */
    private val gameInterstitialObserver =
        Observer { interstitialResult: RetrofitResult<GenericGameProvider> ->
            when (interstitialResult.status) {
                RetrofitResult.Status.LOADING -> {
                    binding.swipeViewModel?.updateLoadingIndicator(true)
                }
                RetrofitResult.Status.ERROR, RetrofitResult.Status.CANCELLED -> {
                    Logger.error("Error loading game.")
                    observeUsersLoading()
                }
                RetrofitResult.Status.SUCCESS_REMOTE -> {
                    observeUsersLoading()
                }
                RetrofitResult.Status.SUCCESS_LOCAL -> {
                    interstitialResult.data?.let { provider ->
                        if (provider.maybeShowGameInterstitial(activity as? AppCompatActivity)) {
                            gamePresentationViewModel.acknowledgeProviderLaunch(provider)
                        }
                    }
                }
                else -> {
                }
            }
        }

    /**
     * Passed to every SwipeableUser in createSwipeableUser; each navigation targets the top card
     * through UsersManager index 0 or the card's own detail screen.
     */
    private val userDetailNavigator = object : UserDetailNavigator {
        override fun navigateToUserDetail(
            activityOptions: ActivityOptionsCompat,
            photoPosition: Int
        ) {
            val intent = UserDetailsActivity.createIntent(
                requireContext(),
                photoPosition
            )
            // Setting skipLoadingUsers before launching means the detail screen's result must
            // clear it: REWIND, BOOST and BLOCK clear it in the onAttach callback, while YES, NO
            // and SUPER leave it to a DoSwipeComplete command in handleCommand.
            if (userDetailResult != null) {
                UsersManager.skipLoadingUsers = true
                userDetailResult!!.launch(intent, activityOptions)
            }
        }

        override fun navigateToStickerDetails() {
            // Recipient is the user at index 0 and sender the own user; nothing happens if either
            // is null.
            val activeSticker = UsersManager.getUserAt(0)
            val me = mSelfUser
            activeSticker?.let { recipient ->
                me?.let { sender ->
                    val recipientsSendableStickers = recipient.userStickers.orEmpty().filter { it.type == 0 }
                    if (recipientsSendableStickers.isNotEmpty()) {
                        val theSticker = recipientsSendableStickers[0]
                        val isMySticker = sender.userStickers.orEmpty().anyMatch { it == theSticker }
                        // The predicate accepts every element, so this only asks whether the
                        // sender holds any sticker at all.
                        val hasAnyStickers = sender.userStickers.orEmpty().anyMatch { true }
                        userDetailResult?.launch(
                            StickerDetailsActivity.buildIntent(
                                requireContext(),
                                theSticker,
                                isMySticker,
                                hasAnyStickers,
                                true,
                                user = recipient,
                            )
                        )
                    }
                }
            }
        }

        override fun navigateToVotingGame() {
            // Nothing happens when the top user has no active games; only the first game's id is
            // tracked and handed to the voting screen.
            UsersManager.getUserAt(0)?.let { activeVoter ->
                activeVoter.activeGames?.firstOrNull()?.let { firstGame ->
                    val trackingValues = hashMapOf("gameId" to firstGame.id)
                    eventTrackingManager.track(
                        AnalyticsEventBuilder()
                            .setEvent(AnalyticsEvent.GAME_ENTRY_POINT_STARTED)
                            .setParams(trackingValues).build()
                    )
                    startActivity(VotingGameJumpActivity.createIntent(requireContext(), firstGame.id))
                }
            }
        }
    }

    /**
     * decisionMade resets the ad count, so the next ad needs another adInterval swipes, and
     * re-enables rewind. adNowVisible disables rewind and clears the stored rewind user, so the
     * card swiped before the ad can no longer be rewound.
     */
    private val swipeableAdListener = object : DefaultSwipeableAdListener() {
        override fun initiateDecision(
            decision: Decision
        ) {
            swipePager.animateDecision(decision)
        }

        override fun decisionMade(
            swipeableAd: SwipeableAd,
            decision: Decision
        ) {
            // refreshAfterSwipe runs here directly because an ad decision never reaches
            // handleDecision, so the swipe counters there are not incremented for ads.
            swipeCountManager.resetAdvertisementCount()
            refreshAfterSwipe()
            disableRewindForAd = false
        }

        override fun adNowVisible(swipeableAd: SwipeableAd) {
            super.adNowVisible(swipeableAd)
            disableRewindForAd = true
            prefs?.rewindUser = null
        }
    }

    /**
     * Shares its LiveData with visibilityObserver: a true value updates the feature flags here,
     * and visibilityObserver then writes false, which both observers ignore.
     */
    private val uiNeedsToUpdateObserver = Observer { needsUpdate: Boolean ->
        if (needsUpdate) {
            updateFeatureFlags()
        }
    }

    /**
     * Registered in applySelfUser with the fragment's own lifecycle and removed in onPause.
     * Writing false first stops the same true value from triggering the location check again.
     */
    private val visibilityObserver = Observer<Boolean> { visible ->
        if (visible == true) {
            binding.swipeViewModel?.setUiNeedsToUpdate(false)
            verifyLocationEnabled()
            userWentVisibleSubject.onNext(true)
        }
    }

    /**
     * Both finishDecision and superLike submit the answer the same way, using the decision's
     * photoId as the prompt id; superLike does not read its third argument.
     */
    private val swipeablePromptListener = object : DefaultSwipeablePromptListener() {
        override fun initiateDecision(decision: Decision) {
            swipePager.animateDecision(decision)
            Logger.debug("swipeablePromptListener.initiateDecision()")
        }

        override fun finishDecision(
            swipeablePrompt: SwipeablePrompt,
            decisionData: DecisionData
        ) {
            Logger.debug("swipeablePromptListener.finishDecision()")
            submitAnswerToPrompt(decisionData.photoId, decisionData)
        }

        override fun superLike(
            swipeablePrompt: SwipeablePrompt,
            decisionData: DecisionData,
            galteRexYou: Boolean
        ) {
            Logger.debug("swipeablePromptListener.superLike()")
            submitAnswerToPrompt(decisionData.photoId, decisionData)
        }

        override fun swipeableNowVisible(promptId: String) {
            Logger.debug("swipeablePromptListener.swipeableNowVisible()")
        }
    }

    /**
     * finishDecision only forwards the decision to the GalteRexModal view model; counters, rewind
     * state and deck refresh happen later in handleDecision, when a DoSwipeComplete command
     * arrives in handleCommand.
     */
    private val swipeableUserListener = object : SwipeableUser.Listener {
        override fun initiateDecision(decision: Decision) {
            swipePager.animateDecision(decision)
        }

        override fun finishDecision(swipeableUser: SwipeableUser, decisionData: DecisionData) {
            galteRexModalViewModel.dispatchAction(GalteRexModalAction.InitialDecisionMade(swipeableUser, decisionData))
        }

        override fun swipeableNowVisible(userId: String) {
            val trackingValues = hashMapOf(AnalyticsKeys.USER_ID to userId, AnalyticsKeys.ORIGIN to TAG)
            eventTrackingManager.track(
                AnalyticsEventBuilder()
                    .setEvent(AnalyticsEvent.DISPLAYED_FOR_SWIPE)
                    .setParams(trackingValues)
                    .build()
            )
        }
    }

    //region Lifecycle
    override fun onAttach(context: Context) {
        // registerForActivityResult has to be called before the fragment is created, which
        // onAttach satisfies. Results count only with RESULT_OK and while the swipe nav item is
        // selected.
        super.onAttach(context)

        userDetailResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    if (navViewModel.isOptionSelected(NavItemBase.SwiperNavItem)) {
                        // A missing "decision" extra becomes an empty string, and any value that
                        // matches no Decision is ignored. Example: the value of Decision.NO runs
                        // noClicked, which animates a NO on the top card.
                        val decision = result.data?.getStringExtra("decision") ?: ""
                        if (decision.isNotEmpty()) {
                            when (decision) {
                                Decision.YES.value -> yesClicked()
                                Decision.NO.value -> noClicked()
                                Decision.SUPER.value -> superLikeClicked()
                                Decision.REWIND.value -> {
                                    rewindClicked()
                                    // Rewind, boost and block produce no swipe completion, so the
                                    // skip flag set by navigateToUserDetail is cleared here.
                                    UsersManager.skipLoadingUsers = false
                                }
                                Decision.BOOST.value -> {
                                    boostClicked()
                                    UsersManager.skipLoadingUsers = false
                                }
                                Decision.BLOCK.value -> {
                                    blockClicked()
                                    UsersManager.skipLoadingUsers = false
                                }
                            }
                        }
                    }
                }
            }
    }

    override fun onDetach() {
        super.onDetach()
        // Unregistering releases the callback that captures this fragment; userDetailNavigator
        // checks for null before launching.
        userDetailResult?.unregister()
        userDetailResult = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view must exist before binding, so the registry is bound here rather than in
        // onCreateView.
        viewRegistry.bind(listOf(galteRexModalViewModel))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Restores the flag saved by onSaveInstanceState, so returning from the settings screen
        // after process death still logs the permission grant once.
        savedInstanceState?.let { instance ->
            mLocationPermInProgress = instance.getBoolean(LOCATION_PERMISSION_IN_PROGRESS)
        }

        binding = DataBindingUtil.inflate<FragmentSwipeBinding>(
            inflater,
            R.layout.fragment_swipe,
            container,
            false
        )
        binding.lifecycleOwner = this
        // The viewModels delegate is scoped to the fragment, so the same SwipeViewModel is
        // returned when the view is recreated, while FeatureViewModel is new for each view and
        // starts with empty values.
        val swipeViewModel by viewModels<SwipeViewModel>()
        binding.swipeViewModel = swipeViewModel
        binding.galteRexModalViewModel = galteRexModalViewModel
        binding.featureViewModel = FeatureViewModel()
        binding.interactor = this
        val root = binding.root
        this.swipePager = root.findViewById<View>(R.id.swipePager) as SwipePager
        this.swipePager.setNotifySwipeFragmentTouchOccurred(this)
        rewindView = root.findViewById<View>(R.id.rewind) as ImageView
        // Prefs exists only from here on; the many prefs!! reads elsewhere need onCreateView to
        // have run.
        prefs = Prefs(requireContext())

        swipeViewModel.uiNeedsToUpdate.observe(
            viewLifecycleOwner,
            uiNeedsToUpdateObserver
        )

        // Any pool held before is replaced without clearing; onResume populates the new one.
        viewPool = ViewPool()
        return root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Only a true flag is written; getBoolean defaults to false, so an absent key restores as
        // false.
        if (this.mLocationPermInProgress) {
            outState.putBoolean(LOCATION_PERMISSION_IN_PROGRESS, true)
        }
    }

    override fun onResume() {
        super.onResume()

        // Update sharing result
        shareManager.handleSuperLikeIntent(requireActivity().intent)
        // A forced reload empties UsersManager and marks the result LOADING, so
        // checkForNoUsersToShow shows the loading indicator rather than the no-results state for
        // the now empty deck.
        if (UsersManager.forceReload) {
            UsersManager.clearAll()
            UsersManager.forceReload = false
            usersLoadingResult = UsersManager.LoadResult.LOADING
            checkForNoUsersToShow()
        }
        experienceViewModel.setRootViewActive(true)
        gamePresentationViewModel.rootViewActive = true

        // With no users left in UsersManager the pager drops its cards, so stale cards do not stay
        // on screen.
        if (UsersManager.listSize == 0) {
            swipePager.clearAll()
        }
        // The pool needs the pager and a context before any card factory can check out a view.
        viewPool?.populate(requireContext(), swipePager)
        // Starts the chain verifyLocationEnabled, showLocationPrompt, retrieveSelf, applySelfUser
        // and observeExperienceAndGames, so the own user is fetched again on every resume.
        verifyLocationEnabled()

        binding.swipeViewModel?.refreshSwipeCounts()

        // The interval lives in the companion object, so every instance reads the value refreshed
        // here.
        adInterval = DeveloperSettingsManager.getAdInterval()
        adManager?.refreshPrimaryNetwork()

        getSitePreferences()
        this.updateRewindIcon()

        // On the first resume this is false, and the boost summary check waits for the balances
        // subscription below.
        if (balancesInitialized) {
            maybeFetchBoostSummary(MemberManager.boostTimeRemaining)
        }

        // Disposed in onPause; each resume makes a new subscription, and its first emission also
        // refreshes the feature flags.
        balancesDisposable =
            MemberManager.balancesObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { userInfo: MemberInfo ->
                    balancesInitialized = true
                    updateFeatureFlags()
                    maybeFetchBoostSummary(userInfo.boostTimeRemaining)
                }

        // Cancelling first keeps a single collector. lifecycleScope runs on
        // Dispatchers.Main.immediate, so collection starts before fetch is called below.
        configJob?.cancel()
        val surveyContestFlow = retrieveSurveyInterstitials.surveyFlow
        configJob = lifecycleScope.launch {
            surveyContestFlow.collect {
                surveyContestList = it
            }
        }
        retrieveSurveyInterstitials.fetch()

        // The SWLY subscription has no observeOn, so its updates arrive on whatever thread the
        // observable emits on.
        if (DeveloperSettingsManager.getMonetizationLevel() == MonetizationLevel.ALL) {
            swlyLikeCount = MemberManager.pendingLikes
            swlyCountDisposable = MemberManager.swlyObservable
                .subscribe { newSWLYCount ->
                    swlyLikeCount = newSWLYCount
                }
        }

        distanceInterrupterViewModel.distanceInterrupterDialogCommand.observe(
            viewLifecycleOwner,
            distanceInterrupterDialogObserver
        )

        // The observer is added only if none is active, because observeExperienceAndGames may
        // already have added the same observer.
        if (AppFeatureFlag.GamesEnabled.enabled) {
            if (!gamePresentationViewModel.eligibleGame.hasActiveObservers()) {
                gamePresentationViewModel.eligibleGame.observe(viewLifecycleOwner, gameInterstitialObserver)
            }
            gamePresentationViewModel.initGamePresentationState()
        }
        // A screen view is logged on every resume, including when handleCommand runs onResume
        // directly.
        logScreenViewed()
    }

    override fun onPause() {
        super.onPause()
        // The dialog is dismissed and forgotten; if the permission is still missing, the next
        // resume's location check shows a new one.
        locationDialog?.let {
            it.dismiss()
            locationDialog = null
        }
        configJob?.cancel()
        showSurveyJob?.cancel()
        experienceViewModel.setRootViewActive(false)
        gamePresentationViewModel.rootViewActive = false
        // The ad count is saved under the own user's id, so it is kept only once the own user has
        // loaded.
        if (mSelfUser != null) {
            swipeCountManager.saveAdvertisementCount(mSelfUser!!.id)
        }
        // visibilityObserver was added with the fragment lifecycle, so it must be removed by hand;
        // it is added again when applySelfUser runs after the next resume.
        binding.swipeViewModel?.uiNeedsToUpdate?.removeObserver(visibilityObserver)
        experienceViewModel.activeExperience.removeObserver(experienceObserver)
        if (AppFeatureFlag.GamesEnabled.enabled) {
            gamePresentationViewModel.eligibleGame.removeObserver(gameInterstitialObserver)
        }
        distanceInterrupterViewModel.distanceInterrupterDialogCommand.removeObserver(distanceInterrupterDialogObserver)
        if (balancesDisposable != null && !balancesDisposable!!.isDisposed) {
            balancesDisposable!!.dispose()
        }
        if (swlyCountDisposable != null && !swlyCountDisposable!!.isDisposed) {
            swlyCountDisposable!!.dispose()
        }
        clearDisposables()
    }

    override fun onDestroy() {
        // boostDisposable is released only here, or by its own subscriber once a non-empty session
        // id arrives, so a boost request can complete while the fragment is paused.
        adManager?.clearAllAds()
        swipePager.reset()
        viewPool?.clear()
        viewPool = null
        boostDisposable?.dispose()
        super.onDestroy()
    }
    //endregion

    /**
     * Applies the own user to crash reporting, the gender and the swipe view model.
     */
    fun applySelfUser() {
        // Does nothing until the own user is loaded. An unknown gender value falls back to
        // Gender.UNDEFINED.
        this.mSelfUser?.let { loggedInUser ->
            FirebaseCrashlytics.getInstance().setCustomKey(CRASHLYTICS_PUBLIC_USER_ID_KEY, loggedInUser.id)
            val selfGender = Gender.findByValue(loggedInUser.gender.value) ?: Gender.UNDEFINED
            GenderManager.gender = selfGender

            binding.swipeViewModel?.setGender(selfGender)
            // LiveData ignores a repeated observe with the same observer and owner, so calling
            // applySelfUser again does not register it twice.
            binding.swipeViewModel?.uiNeedsToUpdate?.observe(
                this,
                visibilityObserver
            )
            binding.swipeViewModel?.setVisibleAndPaused(loggedInUser.isVisible)

            // An invisible user gets no experience, game or user loading: the bottom bar and
            // rewind button are hidden, the prompt flag is set to false and the pager is emptied.
            if (loggedInUser.isVisible) {
                observeExperienceAndGames()
            } else {
                binding.swipeViewModel?.setBottomBarVisible(false)
                rewindView?.visibility = View.INVISIBLE
                binding.featureViewModel?.promptCompleted?.postValueIfNotNull(false)
                swipePager.clearAll()
            }
        }
    }

    /**
     * Four cases: an unseen intro with an unused boost shows the intro dialog; a seen intro with
     * an unused boost requests a boost; no boost and none active opens the boost rate card; an
     * active boost shows the active dialog. The host must be MainActivity, since the cast fails
     * otherwise.
     */
    override fun boostClicked() {
        this.distanceInterrupterViewModel.onUserInteraction()

        (activity as MainActivity).dismissOverlays()

        if (!this.prefs!!.getBoostIntroSeen() && MemberManager.hasBoost() && !MemberManager.isBoostActive) {
            // Haven't seen Boost intro screen. Show it.
            showBoostYourProfileDialog()
        } else if (this.prefs!!.getBoostIntroSeen() && MemberManager.hasBoost() && !MemberManager.isBoostActive) {
            // Check if the button was double clicked. If so, avoid the second click.
            // SystemClock.elapsedRealtime() is guaranteed to be monotonic.
            if (SystemClock.elapsedRealtime() - lastClickedTime < 500) {
                return
            }
            lastClickedTime = SystemClock.elapsedRealtime()
            if (ClickDebouncer.isClickAllowed("swipeFragmentBoostInitiate")) {
                // The subscription stores the first non-empty session id for
                // maybeFetchBoostSummary and then disposes itself; empty ids are ignored.
                boostDisposable =
                    MemberManager.boostSessionGuidObservable
                        .subscribe { boostSessionId ->
                            if (boostSessionId.isNotEmpty()) {
                                prefs?.boostSessionId = boostSessionId
                                boostDisposable?.let {
                                    if (!it.isDisposed) {
                                        it.dispose()
                                    }
                                }
                            }
                        }
                MemberManager.requestBoost(BoostInitiaionSource.MAIN)
            }
        } else if (!MemberManager.hasBoost() && !MemberManager.isBoostActive) {
            startActivity(
                RateCardType2.Boost.createIntent(
                    requireContext(),
                    SourceOrigin.MAIN,
                    SourceEvent.BOOST_CTA
                )
            )
        } else if (MemberManager.isBoostActive) {
            showBoostActiveDialog()
        }
    }

    /**
     * Stores the own user once it has been loaded and applies it.
     */
    private fun onSelfUserResponse(response: RetrofitResult<User>) {
        // A failed response leaves the previous own user in place and triggers no loading.
        if (response.isSuccess) {
            this.mSelfUser = response.data
            applySelfUser()
        }
    }

    fun observeUsersLoading() {
        // Only one users subscription runs at a time; a call during loading returns, and the
        // running load reports through onUsersLoaded.
        if (UsersManager.isLoading()) {
            return
        }

        context?.let {
            // Without the location permission nothing loads; showLocationPrompt handles that case
            // on the next location check.
            if (!LocationHelper.isPermissionMissing(it)) {
                addDisposable(
                    UsersManager.getUsersFlow()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onUsersLoaded, this::showLoadError)
                )
            }
        }
    }

    private fun onUsersLoaded(loadResult: UsersManager.LoadResult) {
        // A LOADING result is only stored, so checkForNoUsersToShow can show the loading
        // indicator; every other result continues below.
        usersLoadingResult = loadResult
        if (loadResult == UsersManager.LoadResult.LOADING) {
            return
        }
        if (adManager == null) {
            adManager = adManagerFactory.create(requireContext(), mSelfUser)
        }
        binding.swipeViewModel?.updateLoadingIndicator(false)

        // A result other than SUCCESS or IGNORED, with neither experience nor game data loaded,
        // skips the deck refresh but still handles a pending share result and the empty state.
        if (loadResult != UsersManager.LoadResult.SUCCESS && loadResult != UsersManager.LoadResult.IGNORED) {
            // Nothing else to show: no experience and no game
            if (experienceViewModel.activeExperience.value?.data == null &&
                gamePresentationViewModel.eligibleGame.value?.data == null
            ) {
                handleShareResult()
                checkForNoUsersToShow()
                return
            }
        }
        syncLoadedUsers()
        refreshSwipeDeck()
        // Here the tooltip is attempted only when it has never been shown; after swipes,
        // handleDecision calls it regardless of this count.
        if (prefs?.getSuperLikeTooltipCount() == 0) {
            maybeShowSuperLikeTooltip()
        }
        handleShareResult()
        checkForNoUsersToShow()
    }

    /**
     * Clears the pager when its users no longer match the order in UsersManager.
     */
    fun syncLoadedUsers() {
        // Compares SwipeableUser cards in pager order with UsersManager by index; ads and prompts
        // are skipped without advancing the index, and cards past the manager's list are not
        // compared. Example: pager [A, ad, C] and manager [A, B] gives index 0 match, then C
        // against B, which clears the pager.
        if (swipePager.loadedSwipeablesCount > 0) {
            var userIndex = 0
            for (swipeable in swipePager.loadedSwipeables) {
                if (swipeable is SwipeableUser) {
                    if (UsersManager.listSize > userIndex) {
                        // A SwipeableUser without a user, or a null entry in UsersManager at this
                        // index, throws here.
                        if (swipeable.getUser()!!.id != UsersManager.getUserAt(userIndex)!!.id) {
                            swipePager.clearAll()
                            return
                        }
                    }
                    userIndex++
                }
            }
        }
    }

    override fun yesClicked() {
        this.distanceInterrupterViewModel.onUserInteraction()

        (activity as MainActivity).dismissOverlays()
        // An ad on top also reports a swipe click to its wrapper before the YES animation.
        val firstSwipeable = swipePager.primary
        if (firstSwipeable is SwipeableAd) {
            firstSwipeable.adWrapper?.onSwipeClick("MainImage")
        }
        swipePager.animateDecision(Decision.YES)
    }

    override fun noClicked() {
        this.distanceInterrupterViewModel.onUserInteraction()

        (activity as MainActivity).dismissOverlays()
        swipePager.animateDecision(Decision.NO)
    }

    override fun superLikeClicked() {
        this.distanceInterrupterViewModel.onUserInteraction()

        (activity as MainActivity).dismissOverlays()
        // The debounce check comes after the interaction notice and overlay dismissal, so those
        // still happen for ignored taps.
        if (!ClickDebouncer.isClickAllowed("SwipeFragmentSuperLikeClicked")) {
            return
        }

        // A user card gets the super-like animation only if a super like is left, otherwise the
        // rate card; a prompt card gets a SUPER decision; an ad card only reports a click and is
        // not animated.
        var currentSwipeable = this.swipePager.primary

        if (currentSwipeable is SwipeableUser) {
            val userSwiping = currentSwipeable.getUser()
            userSwiping?.let {
                if (MemberManager.hasSuperLike()) {
                    swipePager.animateSuperLike()
                } else {
                    this.showSuperLikeRateCard(it)
                }
            }
        } else if (currentSwipeable is SwipeablePrompt) {
            swipePager.animateDecision(Decision.SUPER)
        } else if (currentSwipeable is SwipeableAd) {
            currentSwipeable.adWrapper?.onSwipeClick("MainImage")
        }
    }

    override fun rewindClicked() {
        this.distanceInterrupterViewModel.onUserInteraction()

        (activity as MainActivity).dismissOverlays()

        // Taps within one second of the previous boost or rewind tap are ignored.
        if (SystemClock.elapsedRealtime() - lastClickedTime < 1000) {
            return
        }
        lastClickedTime = SystemClock.elapsedRealtime()

        // The stored rewind user is Moshi JSON; a null or empty value leaves user null.
        val userJson = this.prefs?.rewindUser
        var user: User? = null
        if (userJson != null && userJson.isNotEmpty()) {
            user = SwipeApplication.getInstance().moshi.adapter(User::class.java)
                .fromJson(userJson)
        }

        // Only a premium member with a stored user and no ad on top asks the server. A non-premium
        // member goes to the subscribe screen, even without a stored user. A premium member with
        // no stored user, or with an ad on top, sees the declined animation.
        if (user != null && !disableRewindForAd && MemberManager.isPremium) {
            addDisposable(
                ApiClient.getInstance().checkUserRewind(CheckUserRewindRequest(user.id))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { checkRewindUserResponse ->
                        handleRewindCheck(
                            checkRewindUserResponse,
                            user
                        )
                    }
            )
        } else if (!MemberManager.isPremium) {
            startActivity(
                SubscribeActivity2.createIntent(
                    requireContext(),
                    RateCardType.PREMIUM,
                    SourceOrigin.MAIN,
                    SourceEvent.REWIND_CTA,
                    user = user
                )
            )
        } else {
            showRewindDeclinedAnimation()
        }
    }

    /**
     * Removes the current swipeable after a block and refreshes the deck.
     */
    fun blockClicked() {
        // When the pager gives no removal observable, the deck refreshes at once; otherwise it
        // refreshes after the removal emits, unless the pool exists and reports zero bindings.
        val removal = swipePager.animateSwipeableDown()
        removal?.let {
            addDisposable(it.subscribe { _ ->
                val pool = viewPool
                if (!(pool != null && pool.getBindingCount() == 0)) {
                    refreshSwipeDeck()
                }
            })
        } ?: refreshSwipeDeck()
    }

    override fun onTouchOccurred() {
        // Any touch on the pager counts as interaction for the distance interrupter and closes the
        // host's overlays.
        this.distanceInterrupterViewModel.onUserInteraction()

        (activity as MainActivity).dismissOverlays()
    }

    /**
     * The user swiped. Show an ad if it is time, count the swipe for
     * the survey and refresh the swipe deck.
     */
    fun refreshAfterSwipe() {
        // Runs after user, ad and prompt decisions alike, so each of them counts toward the survey
        // interval.
        var adSwiped = false
        if (shouldShowAd()) {
            createSwipeableAd()?.let {
                adSwiped = this.swipePager.addSwipeableAtEnd(it)
            }
        }

        countSwipeForSurvey()

        // An ad added at the end replaces this deck refresh. Otherwise the deck refreshes only
        // while the pool reports bindings, and the pool must not be null here.
        if (!adSwiped) {
            if (viewPool!!.getBindingCount() != 0) {
                refreshSwipeDeck()
            }
        }
        checkForNoUsersToShow()
    }

    /**
     * Shows an active community prompt, then adds the users.
     */
    fun refreshSwipeDeck() {
        // A community prompt, when shown, clears the pager first, so the users added next sit
        // behind it.
        tryShowCommunityExperience()
        /* Add in new users from UserManager */
        loadNewUsers()
    }

    /**
     * Starts the survey job once enough swipes have been made.
     */
    fun countSwipeForSurvey() {
        // Pre-increment, with the counters in the companion object. Example: interval 10, count 9
        // gives 10, which starts the survey job if contests exist, or else resets the count to 0.
        // While a survey is processing, the count keeps rising but starts nothing.
        if (++surveySwipeCount >= surveyInterval && !showSurveyProcessing) {
            if (surveyContestList.isNotEmpty()) {
                showSurveyProcessing = true
                startSurveyJob()
            } else {
                surveySwipeCount = 0
            }
        }
    }

    fun checkForNoUsersToShow() {
        Logger.verbose("checkForNoUsersToShow")
        val noUsersLeft = swipePager.isEmpty()
        // Every check re-enables pager interaction, whatever the deck holds.
        swipePager.interactionDisabled = false

        // An empty deck while users are still LOADING shows the spinner; otherwise the no-results
        // state follows emptiness, including an empty deck after a failed or ignored load.
        if (noUsersLeft && this.usersLoadingResult == UsersManager.LoadResult.LOADING) {
            binding.swipeViewModel?.updateLoadingIndicator(true)
        } else {
            binding.swipeViewModel?.updateNoResults(noUsersLeft)
        }

        updateRewindVisibility()
        updateFeatureFlags()
        // A null own user counts as not visible, so the bottom bar stays hidden until it loads.
        binding.swipeViewModel?.setBottomBarVisible(mSelfUser?.isVisible == true && !noUsersLeft)
    }

    /**
     * Updates the boost and prompt flags of the feature view model.
     */
    fun updateFeatureFlags() {
        // Values are posted only when they differ from the current ones, so repeated calls do not
        // trigger observers again.
        if (binding.featureViewModel!!.isBoostActive
            .value != MemberManager.isBoostActive
        )
            binding.featureViewModel!!.isBoostActive
                .postValueIfNotNull(MemberManager.isBoostActive)

        // With monetization level NONE this is false. Otherwise it is true once the prefs mark it
        // completed, or when the count reaches 10, the member is premium, or a boost is active or
        // owned. Example: level ALL, not completed, count 3, not premium, no boost gives false;
        // count 10 gives true.
        val promptCompleted = DeveloperSettingsManager.getMonetizationLevel() != MonetizationLevel.NONE &&
            (prefs!!.getPromptCompleted() ||
                !(prefs!!.getPromptCount() < 10 &&
                    !MemberManager.isPremium &&
                    !MemberManager.isBoostActive &&
                    !MemberManager.hasBoost()))
        if (binding.featureViewModel!!.promptCompleted
            .value != promptCompleted
        )
            binding.featureViewModel!!.promptCompleted
                .postValueIfNotNull(promptCompleted)

        // Completion is written to the prefs, so later calls keep it true even after premium or
        // boost ends, unless the level is NONE.
        if (promptCompleted) {
            markPremiumPromptShown()
        }
    }

    /**
     * Marks the prompt as completed.
     */
    fun markPremiumPromptShown() {
        // The stored flag only ever goes from false to true here.
        val premiumPromptAlreadyMarkedSeen = this.prefs!!.getPromptCompleted()
        if (!premiumPromptAlreadyMarkedSeen) {
            this.prefs!!.setPromptCompleted(true)
        }
    }

    /**
     * Update visibility of rewind button based on subscription status and number of people swiped
     */
    fun updateRewindVisibility() {
        // Only the PREMIUM and ALL levels can show the button. Example: non-premium, 4 NO swipes
        // counted, never seen gives invisible; the fifth NO stores 5, shows the button and stores
        // seen, so it stays visible afterwards.
        if (DeveloperSettingsManager.getMonetizationLevel() === MonetizationLevel.PREMIUM ||
            DeveloperSettingsManager.getMonetizationLevel() === MonetizationLevel.ALL
        ) {
            if (prefs!!.getRewindSwipeCount() >= 5 || MemberManager.isPremium || prefs!!.getRewindSeen()) {
                rewindView!!.visibility = View.VISIBLE
                prefs!!.setRewindSeen(true)
                updateRewindIcon()
            } else {
                rewindView!!.visibility = View.INVISIBLE
            }
        } else {
            rewindView!!.visibility = View.INVISIBLE
        }
    }

    /**
     * Shows the pending share message and opens the conversation after a mutual match share.
     */
    fun handleShareResult() {
        // A pending share error is shown once in a dialog and then cleared from ShareManager.
        val pendingMessage = ShareManager.getErrorPair()
        if (pendingMessage != null) {
            AlertDialog.Builder(requireContext())
                .setMessage(pendingMessage.second?.get(requireContext()))
                .setPositiveButton(android.R.string.ok) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                .create().show()
            ShareManager.clearError()
        }
        Logger.debug("Share result code: " + ShareManager.getResultCode2())
        // The result code is consumed after handling; a mutual match opens the conversation with
        // the shared user's first thumbnail, or an empty URL when the user has no photos.
        ShareManager.getResultCode2()?.let { resultCode ->
            if (resultCode == SharedUser.ShareResult.MUTUALMATCH.value) {
                navViewModel.onMutualMatchShared()
                Logger.debug("Mutual match share: userID: " + ShareManager.getUserFromLink()?.id)
                ShareManager.getUserFromLink()?.let { sharedUser ->
                    val thumbnailUrl = if (sharedUser.photos.isNotEmpty()) {
                        val url = sharedUser.photos[0].thumbnailUrl
                        Logger.debug("Mutual match share: thumbnailURL: " + url)
                        url
                    } else {
                        ""
                    }
                    openConversation(sharedUser.id, thumbnailUrl)
                }
            } else if (resultCode == SharedUser.ShareResult.ISSELFPROFILE.value) {
                navViewModel.onSelfProfileShared()
            }
            ShareManager.setResultCode(null)
        }
        // The linked user is cleared on every call, whether or not a result code was handled.
        ShareManager.setUserFromLink(null)
    }

    /**
     * Opens the conversation with a mutual match.
     */
    private fun openConversation(matchUserId: String, thumbUrl: String) {
        startActivity(
            ConversationActivity.createMutualProfileIntent(
                requireContext(), matchUserId, thumbUrl, Match.DEFAULT,
                true,
                null,
                SourceOrigin.PROFILE_SHARE.value,
                SourceEvent.PROFILE_SHARE.value,
                true
            )
        )
    }

    /**
     * Adds the users from UsersManager that are not loaded in the pager yet.
     */
    fun loadNewUsers() {
        // Walks UsersManager in order, skips null entries and users whose id is already on a
        // SwipeableUser card, and stops once the pager holds maxItemsCount cards. Example: maximum
        // 3, pager [A], manager [A, B, C, D] gives B and C added, then a return at D.
        val userCountToLoad = UsersManager.listSize

        for (loadedIndex in 0 until userCountToLoad) {
            if (swipePager.loadedSwipeablesCount == SwipePager.maxItemsCount) {
                Logger.verbose("All full up. " + swipePager.loadedSwipeablesCount)
                // This return also skips the bottom bar and rewind updates at the end of the
                // method.
                return
            }

            val user = UsersManager.getUserAt(loadedIndex)
            if (user != null) {
                var alreadyLoaded = false
                // Do not reload somebody who is already loaded
                for (s in swipePager.loadedSwipeables) {
                    if (s is SwipeableUser) {
                        if (user.id == s.getUser()!!.id) {
                            Logger.verbose("Already loaded")
                            alreadyLoaded = true
                        }
                    }
                }
                if (!alreadyLoaded) {
                    // createSwipeableUser returns null when no pool view is available, and that
                    // null is handed to the pager as is.
                    this.swipePager.addSwipeable(this.createSwipeableUser(user))
                }
            }
        }

        // Shows the bottom bar, and shows the rewind button at any level but NONE, even where
        // updateRewindVisibility would hide it; the next checkForNoUsersToShow runs
        // updateRewindVisibility again.
        binding.swipeViewModel?.setBottomBarVisible(true)
        if (DeveloperSettingsManager.getMonetizationLevel() !== MonetizationLevel.NONE) {
            rewindView!!.visibility = View.VISIBLE
        } else {
            rewindView!!.visibility = View.INVISIBLE
        }
    }

    /**
     * Updates the counters and the rewind button after a swipe, then refreshes the deck.
     */
    private fun handleDecision(decision: Decision) {
        val scm = swipeCountManager

        // All five counters rise for every completed user decision, whatever it was.
        scm.incrementSwipeCount()
        scm.incrementAdvertisementCount()
        scm.incrementSwlyAlcSwipeCount()
        scm.incrementDailySwipeCount()
        scm.incrementSessionSwipeCount()

        binding.swipeViewModel?.refreshSwipeCounts()

        // NO raises the stored NO count, capped at 5, which drives rewind visibility. YES and
        // SUPER clear the stored rewind user and grey the icon, so only a NO can be rewound. Other
        // decisions only update the counters.
        when (decision) {
            Decision.NO -> {
                updateRewindIcon()
                // Needs prefs, set in onCreateView; the !! throws otherwise.
                val numClicks = prefs?.getRewindSwipeCount()!!
                if (numClicks < 5) {
                    prefs!!.setRewindSwipeCount(numClicks + 1)
                    updateRewindVisibility()
                }
                incrementPromptCounter()
            }
            Decision.YES -> {
                prefs?.rewindUser = null
                rewindView?.setImageResource(R.drawable.ic_rewind_disabled)
                incrementPromptCounter()
            }
            Decision.SUPER -> {
                prefs?.rewindUser = null
                rewindView?.setImageResource(R.drawable.ic_rewind_disabled)
                incrementPromptCounter()
            }
            else -> {
                Logger.debug("No need for action")
            }
        }
        refreshAfterSwipe()
        maybeShowSuperLikeTooltip()
        maybeShowSwlyPopup()
    }

    fun maybeShowSuperLikeTooltip() {
        // Needs the redesign flag, a visible own user and prefs.
        if (!AppFeatureFlag.GalteRexRedesignEnabled.enabled ||
            mSelfUser?.isVisible != true ||
            this.prefs == null
        ) {
            return
        }

        val swipeCount = swipeCountManager.swipeCount.value
        // Fires on every fifth swipe count, including 0, and only when a user card is on top and
        // the tooltip has been shown fewer than 5 times. Example: count 10 passes, 11 does not.
        if ((swipeCount % 5 == 0) && swipePager.primary is SwipeableUser) {
            if (this.prefs!!.getSuperLikeTooltipCount() < 5) {
                binding.superLikeTooltipLayout.maybeShow(this.prefs!!)
            }
        }
    }

    fun maybeShowSwlyPopup() {
        // Runs in lifecycleScope, so the popularity request is cancelled when the fragment's
        // lifecycle ends.
        lifecycleScope.launch {
            if (MemberManager.isSwlyUnlocked() ||
                !AppFeatureFlag.SwlyPopupEnabled.enabled ||
                ABTest.SwlyPopup.findActiveCohort() != TestCohort.SwlyPopup
            ) {
                return@launch
            }

            val prefs = prefs ?: return@launch

            // A zero timestamp means the popup was never shown. After at least one day since the
            // last showing the presentation count returns to 0; staleByDays repeats the same day
            // count for the gate below.
            val elapsedSinceShown =
                if (prefs.swlyPopupTimeStamp == 0L) 0
                else DetermineInterstitialHelper.daysSince(prefs.swlyPopupTimeStamp)
            if (elapsedSinceShown > 0 && prefs.swlyPopupTimeStamp != 0L) {
                prefs.swlyPopupPresentationCount = 0
            }

            val staleByDays: Int =
                if (prefs.swlyPopupTimeStamp != 0L) DetermineInterstitialHelper.daysSince(prefs.swlyPopupTimeStamp) else 0

            // Only at the 16th swipe, fewer than 3 popups, at most once a day and on a user card
            if (swipeCountManager.swlyAlcSwipeCount.value != 16 ||
                (prefs.swlyPopupPresentationCount >= 3) ||
                (prefs.swlyPopupTimeStamp != 0L && staleByDays < 1) ||
                swipePager.primary !is SwipeableUser
            ) {
                return@launch
            }

            // Never shown: 0 is sent as filter date; otherwise 48 hours (172,800,000 ms) before
            // the last showing. Example: a showing 3 days ago with count 3 resets the count,
            // passes the gate at swipe 16 and queries from 48 hours before that showing.
            val filterDate =
                if ((prefs.swlyPopupTimeStamp == 0L)) {
                    prefs.swlyPopupTimeStamp
                } else {
                    prefs.swlyPopupTimeStamp - 48.toDuration(DurationUnit.HOURS).inWholeMilliseconds
                }

            swlyRepo.getPopularLikes(filterDate, SWLY_POPUP)
                .data?.let {
                    // The popup needs more than 2 popular likes; a response with null data shows
                    // nothing.
                    if (it.count > 2) {
                        SwlyPopupFragment.newInstance(it.toPopularUsers())
                            .show(childFragmentManager.beginTransaction(), "SwlyPopupFragment")
                    }
                }
        }
    }

    internal fun incrementPromptCounter() {
        // The count stops at 10, which matches the threshold in updateFeatureFlags. Example: 9
        // becomes 10, and the following updateFeatureFlags marks the prompt completed.
        val timesSeen = this.prefs?.getPromptCount()!!
        if (timesSeen < 10) {
            this.prefs!!.setPromptCount(timesSeen + 1)
            updateFeatureFlags()
        }
    }

    /**
     * Fetches the boost summary once the boost has no time remaining.
     */
    internal fun maybeFetchBoostSummary(timeRemaining: Long) {
        val prefs = this.prefs
        // Fetches only with prefs present, no request in flight, a stored boost session id and no
        // time remaining. Example: remaining 0 with a stored session fetches; remaining 120 does
        // not.
        if (prefs != null && !gettingBoostSummary) {
            if (prefs.boostSessionId.isNotEmpty() && timeRemaining <= 0) {
                gettingBoostSummary = true
                fetchBoostSummary(prefs.boostSessionId)
            }
        }
    }

    /**
     * Call api server for boost summary
     */
    private fun fetchBoostSummary(boostSessionId: String) {
        // doFinally resets the in-flight flag on success, error or dispose. An error is only
        // logged and the session id stays stored, so a later balances emission or resume retries.
        addDisposable(
            ApiClient.getInstance().getBoostSummary(BoostSummaryRequest(boostSessionId), true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { gettingBoostSummary = false }
                .subscribe({ boostSummaryResponse ->
                    onBoostSummaryResponse(
                        boostSummaryResponse
                    )
                }, { error -> Logger.warn(error, "Error") })
        )
    }

    /**
     * Commands of other types fall through the when and are ignored.
     */
    override fun handleCommand(command: MviCommand) {
        when (command) {
            is GalteRexModalCommand.ShowSuperLikeModal -> {
                val fragment = GalteRexModalFragment.newInstance()
                fragment.show(parentFragmentManager, "GalteRexModalFragment")

                // The stored super-like modal count rises by one each time the modal is shown.
                this.prefs?.let { prefs ->
                    prefs.setSuperLikeModalCount(prefs.getSuperLikeModalCount() + 1)
                    prefs.getSuperLikeModalCount()
                }
            }
            is GalteRexModalCommand.ShowUserMatched -> {
                showMatchScreen(command.user, command.match)
            }
            is GalteRexModalCommand.DoSwipeComplete -> {
                // A completed swipe clears the skip flag set before the user detail screen, then
                // runs the full post-swipe update.
                UsersManager.skipLoadingUsers = false
                handleDecision(command.decision)
            }
            is GalteRexModalCommand.ShowSuperLikeRateCard -> {
                // The three remaining commands first animate the stack back under the top card,
                // returning the swiped card to its place.
                swipePager.animateStackUnder()
                showSuperLikeRateCard(command.user)
            }
            is GalteRexModalCommand.ShowThrottled -> {
                swipePager.animateStackUnder()
                showSuperLikeLimit(command.user)
            }
            is GalteRexModalCommand.ResetUserAnimation -> {
                swipePager.animateStackUnder()
                if (command.onBackPressed) {
                    // Re-runs the whole resume sequence directly: location check, counts,
                    // subscriptions and the screen-view event.
                    this@SwipeFragment.onResume()
                }
            }
        }
    }

    private fun showLoadError(error: Throwable) {
        Logger.warn(error, "Error")
        binding.swipeViewModel?.updateLoadingIndicator(false)
        // OK and cancel retry via observeExperienceAndGames, which goes straight to loading users
        // when both observers are already present; the negative button closes the activity.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.load_failed_title)
            .setMessage(R.string.load_failed_message)
            .setPositiveButton(
                android.R.string.ok
            ) { _: DialogInterface?, _: Int -> observeExperienceAndGames() }
            .setNegativeButton(
                R.string.location_cancel
            ) { _: DialogInterface?, _: Int -> activity?.finish() }
            .setOnCancelListener { _: DialogInterface -> observeExperienceAndGames() }
            .create().show()
    }

    /**
     * Shows the location prompt when the location settings are satisfied, else closes the activity.
     */
    fun onLocationEnabledChecked(satisfied: Boolean) {
        // Settings that are not satisfied close the activity; satisfied settings go on to the
        // permission check.
        if (satisfied) {
            showLocationPrompt()
        } else {
            activity?.finish()
        }
    }

    fun verifyLocationEnabled() {
        // checkLocationSettings runs inside lifecycleScope, and requireContext needs the fragment
        // still attached when it is read.
        lifecycleScope.launch {
            val swipeLocation = SwipeApplication.getInstance().getSwipeLocation()
            val locationEnabled = swipeLocation.checkLocationSettings(
                requireContext(),
                LocationHelper.createLocationRequest()
            )
            onLocationEnabledChecked(locationEnabled)
        }
    }

    /**
     * Asks the user to grant the location permission in the settings,
     * otherwise loads the own user.
     */
    fun showLocationPrompt() {
        // With the permission missing, a non-cancelable dialog offers the app settings or closes
        // the app, and onPause dismisses it. Returning without granting shows it again on the next
        // resume.
        if (LocationHelper.isPermissionMissing(requireContext())) {
            AnalyticsUtil.logEvent(TAG, AnalyticsEvent.LOCATION_PROMPT)

            val baseActivity: BaseSwipeActivity = activity as MainActivity

            val builder = AlertDialog.Builder(requireContext())
            builder.setPositiveButton(
                R.string.location_settings
            ) { _: DialogInterface?, _: Int -> openAppSettings() }
            builder.setNegativeButton(
                R.string.location_cancel
            ) { _: DialogInterface?, _: Int -> baseActivity.finishApp() }
            builder.setCancelable(false)
            val dialog = builder.create()
            dialog.setCanceledOnTouchOutside(false)

            val view = activity?.layoutInflater?.inflate(
                R.layout.location_prompt,
                null
            )
            dialog.setView(view)

            dialog.show()
            dialog.getButton(
                DialogInterface.BUTTON_NEGATIVE
            ).setTextColor(resources.getColor(R.color.textGrey))

            this.locationDialog = dialog
        } else {
            // The grant event is logged only when the user went through openAppSettings, and only
            // once.
            if (mLocationPermInProgress) {
                mLocationPermInProgress = false
                AnalyticsUtil.logEvent(TAG, AnalyticsEvent.LOCATION_GRANTED)
            }
            retrieveSelf()
        }
    }

    fun retrieveSelf() {
        // Every path that loads users goes through here: the own user must arrive before any
        // experience, game or user loading starts.
        lifecycleScope.launch {
            val userResult = userRepo.getSelf()
            onSelfUserResponse(userResult)
        }
    }

    /**
     * Shows the boost summary and clears the stored boost session.
     */
    private fun onBoostSummaryResponse(boostSummaryResponse: ApiResponse<BoostSummaryResponse>) {
        // Clearing the session id on success stops maybeFetchBoostSummary from fetching this
        // summary again; on failure the id stays for a retry.
        if (boostSummaryResponse.isSuccess) {
            this.prefs?.boostSessionId = ""
            val summary = boostSummaryResponse.data as BoostSummaryResponse
            BoostSummaryDialogFragment.newInstance(
                BoostSummary(
                    title = summary.title,
                    subtitle = summary.subTitle,
                    ctaText = summary.actionCtaTitle,
                    exitCtaText = summary.exitCtaTitle,
                ),
            )
                .show(parentFragmentManager, "BoostSummaryDialogFragment")
        }
        this.gettingBoostSummary = false
    }

    fun getSitePreferences() {
        // Ads are on when the site preferences enable them or the AdsEnabled flag is set; missing
        // data counts as disabled on the site side. An exception keeps the previous value.
        SettingsRepository.receiveUserPreferences { userPrefsResponse: RepositoryResponse<UserPreferences> ->
            try {
                val siteAdsEnabled =
                    userPrefsResponse.data?.sitePreferences?.getAdsEnabled() == true
                adsEnabled = siteAdsEnabled || AppFeatureFlag.AdsEnabled.enabled
            } catch (e: Exception) {
                Logger.debug("Error when getting sitePreferences: " + e.message)
            }
        }
    }

    fun updateRewindIcon() {
        // A null stored value leaves the icon untouched.
        val userJson = this.prefs?.rewindUser
        Logger.info("USERJSON IS: $userJson")

        userJson?.let {
            try {
                val user =
                    SwipeApplication.getInstance().moshi.adapter(User::class.java)
                        .fromJson(it)

                val userJsonExists = user != null
                // Non-premium members always see the active icon, since rewindClicked sends them
                // to the subscribe screen. Premium members see it only with a stored user, no
                // rewind completed and no ad on top.
                if ((userJsonExists && !rewindComplete && !disableRewindForAd) || !MemberManager.isPremium
                ) {
                    rewindView?.setImageResource(R.drawable.ic_rewind)
                } else {
                    rewindView?.setImageResource(R.drawable.ic_rewind_disabled)
                }
            } catch (e: Throwable) {
                Logger.logThrowable(e)
            }
        }
    }

    fun showRewindDeclinedAnimation() {
        // Plays R.anim.rewind_declined on the rewind button when a rewind is not possible.
        val animation =
            AnimationUtils.loadAnimation(
                this.rewindView?.context, R.anim.rewind_declined
            )
        this.rewindView?.startAnimation(animation)
    }

    private fun handleRewindCheck(
        checkRewindUserResponse: ApiResponse<EmptyResponse>,
        user: User?
    ) {
        // On success the pager is emptied and the user is prepended to UsersManager, so the
        // refresh rebuilds the deck with that user first.
        if (checkRewindUserResponse.isSuccess) {
            if (user != null) {
                swipePager.clearAll()
                binding.swipeViewModel?.updateNoResults(false)
                UsersManager.prependUser(user)

                refreshSwipeDeck()
                // rewindComplete stays true afterwards and this file never sets it back, so the
                // animation, icon change and swipe-count undo happen at most once per process
                // unless other code resets it.
                if (!rewindComplete) {
                    swipePager.animateDecision(Decision.REWIND)
                    rewindComplete = true
                    rewindView?.setImageResource(R.drawable.ic_rewind_disabled)
                    disableRewindForAd = false
                    swipeCountManager.undoLastSwipe()
                }
            }
        } else if (checkRewindUserResponse.code == ApiErrorType.PAYMENT_REQUIRED.reasonCode) {
            startActivity(
                SubscribeActivity2.createIntent(
                    requireContext(),
                    RateCardType.PREMIUM,
                    SourceOrigin.MAIN,
                    SourceEvent.REWIND_CTA,
                    user = user
                )
            )
        } else {
            showRewindDeclinedAnimation()
        }
    }

    /**
     * An ad is due when ads are on, enough swipes were made, an ad is ready
     * and no ad is loaded yet.
     */
    fun shouldShowAd(): Boolean {
        // Example: interval 10, count 10 and no queued ads resets the count and returns false, so
        // the next check comes after another 10 swipes; with queued ads, true only when no ad card
        // is already loaded, and otherwise the count keeps rising.
        if (adsEnabled && swipeCountManager.getAdvertisementCount() >= adInterval) {
            if (adManager?.hasQueuedAds() != true) {
                swipeCountManager.resetAdvertisementCount()
                return false
            }
            return swipePager.loadedSwipeables.none {
                it is SwipeableAd
            }
        }
        return false
    }

    private fun createSwipeableAd(): SwipeableAd? {
        // The ad is taken from the manager first; without a pool view the result is null.
        val adWrapper = adManager?.takeNextAd()
        if (adWrapper != null) {
            val swipeableAd = SwipeableAd()
            val bindingWrapper = viewPool?.getAdBindingWrapper() ?: return null
            swipeableAd.bind(bindingWrapper, adWrapper, swipeableAdListener)
            return swipeableAd
        }
        return null
    }

    private fun createSwipeablePrompt(communityXp: CommunityXpResponse): SwipeablePrompt? {
        val swipeablePrompt = SwipeablePrompt()
        // Null once the pool is gone, after onDestroy.
        val bindingWrapper = viewPool?.getPromptBindingWrapper() ?: return null
        swipeablePrompt.bind(bindingWrapper, communityXp, swipeablePromptListener)
        return swipeablePrompt
    }

    private fun createSwipeableUser(user: User): SwipeableUser? {
        // A checked-out view may have served an earlier card, so its state and alpha are reset
        // before binding the new user.
        val bindingWrapper = viewPool?.checkOut() ?: return null
        val swipeableUser = SwipeableUser(this.viewPool, userDetailNavigator, this)
        bindingWrapper.getUserView().resetViewState()
        bindingWrapper.getUserView().alpha = 1.0f
        swipeableUser.bind(bindingWrapper, user, swipeableUserListener)
        return swipeableUser
    }

    fun showBoostActiveDialog() {
        val transaction = this.parentFragmentManager.beginTransaction()
        // A dialog with the same tag already present means nothing is committed, which keeps
        // repeated taps from stacking dialogs.
        val previousPrompt = this.parentFragmentManager.findFragmentByTag(BoostActiveDialogFragment.getTag())
        if (previousPrompt == null) {
            transaction.addToBackStack(null)
            val fragment = BoostActiveDialogFragment()
            fragment.show(transaction, BoostActiveDialogFragment.getTag())
        }
    }

    fun showBoostYourProfileDialog() {
        val transaction = this.parentFragmentManager.beginTransaction()
        // Same duplicate guard as showBoostActiveDialog, keyed on the intro dialog's log tag.
        val previousPrompt = this.parentFragmentManager.findFragmentByTag(BoostYourProfileDialogFragment.logTag)
        if (previousPrompt == null) {
            transaction.addToBackStack(null)
            val fragment = BoostYourProfileDialogFragment()
            fragment.show(transaction, BoostYourProfileDialogFragment.logTag)
        }
    }

    private fun showMatchScreen(user: User, match: Match) {
        // Empty strings stand in for a missing first photo or name.
        val thumbUrl = user.photos.firstOrNull()?.url ?: ""

        startActivity(
            MatchActivity.createIntent(
                requireContext(), thumbUrl, user.id, user.name ?: "", match
            )
        )
    }

    private fun showSuperLikeRateCard(user: User) {
        startActivity(
            RateCardType2.SuperLike.createIntent(
                requireActivity(),
                SourceOrigin.MAIN,
                SourceEvent.LIKE_CTA,
                user
            )
        )
    }

    private fun showSuperLikeLimit(user: User) {
        // The throttled user goes back to the front: pager emptied, swipe counters undone, user
        // prepended, so the same card returns on the next deck refresh.
        swipePager.clearAll()
        swipeCountManager.undoLastSwipe()
        UsersManager.prependUser(user)
        startActivity(
            SubscribeActivity2.createIntent(
                requireContext(),
                RateCardType.PREMIUM,
                SourceOrigin.MAIN,
                SourceEvent.LIKE_LIMIT,
                user = user
            )
        )
    }

    fun tryShowCommunityExperience(): Boolean {
        // Only the VALENTINES_2021 experience is considered; a null provider returns false.
        val currentProviderResponse: ExperienceProvider? =
            experienceViewModel.findActiveExperience(ActiveExperience.VALENTINES_2021.key)

        currentProviderResponse?.let { experienceProvider ->
            val xpEnabled = experienceProvider.getRulesChecker().getOptedIn()
            val activeExperience = ActiveExperience.VALENTINES_2021

            // A prompt needs community XP enabled for the member, opt-in from the rules checker
            // and a response for that same experience; it then replaces every card in the pager.
            if (MemberManager.isCommunityXpEnabled() && xpEnabled &&
                experienceProvider.getResponse().communityExperienceName == activeExperience.key
            ) {
                swipePager.clearAll()

                // The copy gives the prompt card its own response object, apart from the
                // provider's.
                val communityXpResponse = experienceProvider.getResponse().copy()

                val promptSwipeable = createSwipeablePrompt(communityXpResponse)
                swipePager.addSwipeable(promptSwipeable)

                return true
            }
        }

        return false
    }

    private fun submitAnswerToPrompt(promptId: String, decisionData: DecisionData) {
        if (!MemberManager.isCommunityXpEnabled()) {
            return
        }

        val currentExperience = ActiveExperience.VALENTINES_2021

        // YES and SUPER count as answer 1, any other decision as 0.
        val likesYou = (
            decisionData.decision == Decision.YES ||
                decisionData.decision == Decision.SUPER
            )
        val answer = if (likesYou) 1 else 0

        // With an empty campaign id no vote is sent, but the experience is still removed from the
        // active list and the deck refreshed.
        if (currentExperience.campaignId.isNotEmpty()) {
            CommunityXpRepository.registerCommunityXp(
                currentExperience.campaignId, CommunityXpVoteRequest(promptId, answer)
            ) { }
        }

        experienceViewModel.removeExperienceFromActiveList(currentExperience.key)

        this.refreshAfterSwipe()
    }

    /**
     * Shows the next survey; the survey after it sets the swipe interval.
     */
    fun startSurveyJob() {
        // Every exit resets surveySwipeCount and showSurveyProcessing.
        // On success, the next interval comes from the first
        // eligible contest after the shown one, or 10 if its swipeInterval is null. Example:
        // contests [A, B(swipeInterval 5)], A shown, B eligible: the next survey comes after 5
        // swipes.
        showSurveyJob?.cancel()
        // The first choice comes from the whole contest list; only what follows the shown one sets
        // the next interval.
        showSurveyJob = lifecycleScope.launch {
            val contest = SurveyManager.getNextSurveyOrContest(surveyContestList)
            if (contest == null) {
                surveySwipeCount = 0
                showSurveyProcessing = false
                return@launch
            }
            // isActive turns false once onPause or a newer startSurveyJob has cancelled this job;
            // showSafely is false when the fragment manager refuses the transaction.
            if (!isActive ||
                !SurveyInterstitialFragment.newInstance(contest).showSafely(parentFragmentManager)
            ) {
                surveySwipeCount = 0
                showSurveyProcessing = false
                return@launch
            }
            // The shown contest is found again by id, so a list replaced by the survey flow in the
            // meantime may no longer contain it.
            val contestIndex = surveyContestList.indexOfFirst { it.id == contest.id }
            if (contestIndex < 0) {
                surveySwipeCount = 0
                showSurveyProcessing = false
                return@launch
            }
            val nextIndex = contestIndex + 1
            if (nextIndex >= surveyContestList.size) {
                surveySwipeCount = 0
                showSurveyProcessing = false
                return@launch
            }
            SurveyManager.getNextSurveyOrContest(surveyContestList.subList(nextIndex, surveyContestList.size))?.let {
                surveyInterval = it.swipeInterval ?: DEFAULT_SURVEY_SWIPE_INTERVAL
            }
            surveySwipeCount = 0
            showSurveyProcessing = false
        }
    }

    fun openAppSettings() {
        try {
            // The flag is set before leaving, so onSaveInstanceState keeps it if the process dies
            // while the settings screen is open.
            mLocationPermInProgress = true

            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data =
                Uri.fromParts(
                    "package",
                    activity?.packageName,
                    null
                )
            // An exception, for example when no activity handles the intent, is logged and the
            // flag stays set.
            startActivity(intent)
        } catch (t: Exception) {
            Logger.logThrowable(t)
        }
    }

    fun logScreenViewed() {
        // A missing nav_swly view, or no attached activity, reports as not displayed.
        val visibleSSNav =
            activity?.findViewById<ImageView>(R.id.nav_swly)?.visibility == View.VISIBLE

        val trackingValues =
            hashMapOf(
                AnalyticsKeys.SEE_WHO_LIKED_YOU_NAVIGATION_DISPLAY_STATUS to visibleSSNav.toString(),
                AnalyticsKeys.SEE_WHO_LIKED_YOU_NAVIGATION_COUNT to swlyLikeCount.toString(),
                AnalyticsKeys.ORIGIN to TAG
            )

        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setEvent(AnalyticsEvent.SCREEN_VIEWED)
                .setParams(trackingValues).build()
        )
    }

    /**
     * With games disabled the game LiveData normally has no active observer from here, so this
     * path refetches experiences each time and loading starts from experienceObserver.
     */
    @SuppressLint("CheckResult")
    fun observeExperienceAndGames() {
        // When both are already observed, go on with loading the users.
        val hasExperienceObservers =
            experienceViewModel.activeExperience.hasActiveObservers()

        val hasGameObservers =
            gamePresentationViewModel.eligibleGame.hasActiveObservers()

        if (hasExperienceObservers && hasGameObservers) {
            observeUsersLoading()
        } else {
            if (!hasExperienceObservers) {
                experienceViewModel.activeExperience.observe(
                    viewLifecycleOwner,
                    experienceObserver
                )
            }

            // Experiences are fetched again whenever either observer was missing, including the
            // first call after each view creation.
            experienceViewModel.fetchExperiences(context)

            if (AppFeatureFlag.GamesEnabled.enabled) {
                if (!hasGameObservers) {
                    gamePresentationViewModel.eligibleGame.observe(
                        viewLifecycleOwner,
                        gameInterstitialObserver
                    )
                }

                gamePresentationViewModel.initGamePresentationState()
            }
        }
    }

    /**
     * These vars are shared by every instance and survive view and fragment recreation within the
     * process.
     */
    companion object {
        const val CRASHLYTICS_PUBLIC_USER_ID_KEY = "PublicUserID"
        private const val DEFAULT_SURVEY_SWIPE_INTERVAL = 10
        const val FRAGMENT_TAG = "SwipeFragment"
        private const val SWIPES_FOR_RATE_US_DIALOG = 20
        const val SWLY_POPUP = "SWLYv3"
        private val LOCATION_PERMISSION_IN_PROGRESS = "locationPermissionInProgress"

        /**
         * Public so other code can read or set them; the ad listener and handleRewindCheck write
         * them here.
         */
        var disableRewindForAd = false
        var rewindComplete = false
        private var showSurveyProcessing = false
        private var surveySwipeCount = 0
        /**
         * Read once when the class loads and refreshed on every onResume.
         */
        private var adInterval = DeveloperSettingsManager.getAdInterval()
        private var surveyInterval = DEFAULT_SURVEY_SWIPE_INTERVAL

        /**
         * Returns the fragment with an empty arguments bundle.
         */
        fun newInstance(): SwipeFragment {
            val bundle = Bundle()
            val fragment = SwipeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}

/**
 * The survey interstitial is a plain fragment, added over the content under its own tag (the tag
 * InterstitialManager looks for); false when the manager refuses the transaction.
 */
private fun SurveyInterstitialFragment.showSafely(manager: androidx.fragment.app.FragmentManager): Boolean {
    // commit is asynchronous, so true means the transaction was scheduled, not that the survey is
    // already visible; commit throws IllegalStateException after the host has saved its state,
    // which ends up here as false.
    return try {
        manager.beginTransaction()
            .add(android.R.id.content, this, SurveyInterstitialFragment.getTag())
            .commit()
        true
    } catch (e: Throwable) {
        Logger.error(e)
        false
    }
}
