package com.aa.swipe.swiper.viewmodel

import alcdiscounts.AlcDiscountsRepository
import analytics.AnalyticsEventBuilder
import analytics.events.AnalyticsEvent
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import app.boost.BoostType
import app.coroutine.scope.CoroutineScopeProvider
import app.dordaria.DordaRiaRepository
import app.drameren.gate.DramerenWarningPolicy
import app.featureflags.DramerenFeatureProvider
import app.featureflags.FeatureFlags
import app.featureflags.PhoenixFeatureProvider
import app.notes.NoteManager
import app.ratecard.RateCard
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import app.spotlight.SpotlightBadgeManager
import app.swipe.updates.LayoutTypes
import app.welveto.PerformanceTracer
import app.welveto.TraceName
import funnel.AnalyticsEventType
import app.welveto.applyPhoenixAttributes
import attribute.value.SettingKey
import cards.SwiperUserItem
import com.aa.swipe.R
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.advancedfilters.domain.AdvancedFilterObserverUseCase
import com.aa.swipe.advancedfilters.domain.AppliedFiltersUseCase
import com.aa.swipe.advancedfilters.domain.AvailableFiltersResetter
import com.aa.swipe.advancedfilters.domain.FetchSearchFiltersUseCase
import com.aa.swipe.advancedfilters.domain.PersonalizedTooltipGate
import com.aa.swipe.advancedfilters.domain.SearchFiltersUseCase
import com.aa.swipe.advancedfilters.domain.applyfilter.ApplyAdvancedFilterFacade
import com.aa.swipe.alcdiscounts.interstitial.presentation.ShouldShowAlcDiscountsInterstitialUseCase
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.api.dto.EventInfoDTO
import com.aa.swipe.api.dto.SearchUsersDTO
import com.aa.swipe.connections.model.ConnectionsOptionsCommand
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.core.configuration.ConfigurationHolder
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.evvetra.home.domain.HomeStateHolder
import com.aa.swipe.evvetra.onboarding.domain.OnboardingStore
import com.aa.swipe.interstitial.InterstitialManager
import interstitial.InterstitialType
import com.aa.swipe.interstitial.domain.SurveyRepository
import com.aa.swipe.location.LocationClient
import com.aa.swipe.main.abtest.usecase.SyncDalroMexUseCase
import com.aa.swipe.main.config.domain.AppConfigLoader
import com.aa.swipe.main.config.repo.usersettings.MatchUserSettingsRepository
import com.aa.swipe.model.LoadingState
import com.aa.swipe.model.MemberInfo
import com.aa.swipe.model.SurveyContest
import com.aa.swipe.model.User
import com.aa.swipe.model.hasAppUseIntentAttribute
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.dordaria.model.CurrentInterest
import com.aa.swipe.network.domains.dordaria.model.SelfCurrentInterestResponse
import com.aa.swipe.network.domains.interactions.model.InteractionIntent
import com.aa.swipe.network.domains.interactions.model.MessageOriginType
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.network.domains.profile.dto.UserSettingsUpdateDto
import com.aa.swipe.network.domains.profile.dto.UserSettingsUpdatePath
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.model.LikesOriginType
import com.aa.swipe.network.domains.profile.model.ProfileVisibility
import com.aa.swipe.network.domains.profile.model.SearchResult
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.piertopier.domain.AdDialogFactory
import com.aa.swipe.piertopier.domain.VoidAction
import com.aa.swipe.prioritylikes.domain.PriorityLikesInteractor
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeSelectionView
import com.aa.swipe.profile.quality.domain.ProfileQualityFacade
import com.aa.swipe.ratecard.domain.DiscountTimerUseCase
import com.aa.swipe.ratecard.domain.GetBoostSummaryUseCase
import com.aa.swipe.ratecard.repositories.RateCardRepository
import com.aa.swipe.ratecard.repositories.RateCardTimerCache
import com.aa.swipe.reactions.interstitial.presentation.ShouldShowReactionInterstitial
import com.aa.swipe.swipe.SessionPrefs
import com.aa.swipe.swipe.SwipeDecision
import com.aa.swipe.swiper.SearchResultInvalidateUseCase
import com.aa.swipe.swiper.facade.SearchModeToggleManager
import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.model.SwiperCommand
import com.aa.swipe.swiper.model.SwiperCommand.AttemptDecision
import com.aa.swipe.swiper.model.SwiperCommand.Close
import com.aa.swipe.swiper.model.SwiperCommand.LoadAdvancedFilters
import com.aa.swipe.swiper.model.SwiperCommand.OpenSwiperSettingsActivity
import com.aa.swipe.swiper.model.SwiperCommand.ShowRateCard
import com.aa.swipe.swiper.model.SwiperState
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.swlyalc.repository.SwlyAlcRepository
import com.aa.swipe.upwardslowdown.ratelimitcard.model.DatingDetails
import com.aa.swipe.util.AppPreferences
import com.aa.swipe.v3.drameren.domain.usecases.EvaluateDramerenModeStatusUseCase
import com.app.swipe.boost.domain.BoostLevelResolver
import com.app.swipe.boost.domain.PowerBoostVisibleFacade
import com.app.swipe.boost.domain.RiveBoostChecker
import com.app.swipe.boost.repo.ProfileThumbnailCache
import com.app.swipe.main.AppConfiguration
import com.aa.swipe.main.BoostInitiaionSource
import com.app.swipe.main.MemberBalanceManager
import com.app.swipe.main.MemberFeature
import com.app.swipe.settings.DevSettings
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import com.elvodex.network.id.SessionStore
import com.elvodex.util.AnalyticsTracker
import com.elvodex.util.ClickDebouncer
import com.elvodex.util.FeatureFlagHelper
import com.elvodex.util.LiveDataUtils
import com.aa.swipe.util.anyMatch
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.Json
import logging.Logger
import app.ratecard.RateCardType2
import app.filter.model.AdvancedFiltersModel
import app.similarity.IntentionType
import searchmode.state.SearchModeState
import interstitial.InterstitialCallbacks

/**
 * The view model starts in SwiperState.Loading(false), so the advanced filters bar stays hidden
 * until loadSwiperUser, a search result or a filter emission sets showAdvancedFilters. Every
 * collaborator comes in through the constructor, and many are read from several call paths:
 * memberManager for balances and boosts, currentSearchModeFacade for the selected mode,
 * appConfiguration for config flags.
 */
class SwiperViewModel(
    val coroutineScopeManager: CoroutineScopeProvider,
    private val profileRepo: AffinityProfileRepo,
    private val interactionsRepo: InteractionsRepository,
    private val swlyAlcRepository: SwlyAlcRepository,
    private val prefs: AppPreferences,
    private val userSettingsRepo: MatchUserSettingsRepository,
    private val loadAppConfig: AppConfigLoader,
    private val appConfiguration: AppConfiguration,
    private val swipeCountManager: SwipeCountManager,
    private val memberManager: MemberBalanceManager,
    private val notesSpotlightConfigRepository: SpotlightBadgeManager,
    private val rateCardRepository: RateCardRepository,
    private val surveyRepo: SurveyRepository,
    private val eventTrackingManager: EventTrackingManager,
    private val locationClient: LocationClient,
    private val enableDockerMercuryUseCase: VoidAction,
    private val getDockerMercuryInterstitialUseCase: AdDialogFactory,
    private val userIdProvider: SessionStore,
    private val resources: Resources,
    private val userSettingsManager: UserSettingsManager,
    private val notesHelper: NoteManager,
    private val configManager: ConfigurationHolder,
    private val priorityLikesDrawerVisible: PriorityLikesInteractor,
    private val shouldShowAdvancedFiltersEmptyStateTextUseCase: AvailableFiltersResetter,
    private val showPersonalizedToolTip: PersonalizedTooltipGate,
    private val applyAdvancedFilterFacade: ApplyAdvancedFilterFacade,
    private val getAdvancedFiltersModelUseCase: FetchSearchFiltersUseCase,
    private val setAdvancedFiltersVisibilityUseCase: AdvancedFilterObserverUseCase,
    private val buildSearchFiltersUseCase: SearchFiltersUseCase,
    private val updateAdvancedFiltersBySearchResult: AppliedFiltersUseCase,
    private val searchResultInvalidateUseCase: SearchResultInvalidateUseCase,
    private val powerBoostVisibleFacade: PowerBoostVisibleFacade,
    private val getPowerBoostSwiperModel: BoostLevelResolver,
    private val boostThumbnailRepository: ProfileThumbnailCache,
    private val shouldInjectGenderFilter: DramerenWarningPolicy,
    private val dordaRiaRepo: DordaRiaRepository,
    private val shouldShowReactionInterstitial: ShouldShowReactionInterstitial,
    private val onBoardingStepsFacade: OnboardingStore,
    private val updateEvveTraNewActivityFacade: HomeStateHolder,
    private val currentSearchModeFacade: SearchModeToggleManager,
    private val shouldShowAlcDiscountsInterstitialUseCase: ShouldShowAlcDiscountsInterstitialUseCase,
    private val featureFlagHelper: FeatureFlagHelper,
    private val profileQualityFacade: ProfileQualityFacade,
    private val alcDiscountsRepository: AlcDiscountsRepository,
    private val getRateCardDiscountTimerEndAt: DiscountTimerUseCase,
    private val rateCardDiscountTimerRepository: RateCardTimerCache,
    private val getBoostSummaryUseCase: GetBoostSummaryUseCase,
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
    private val performanceTracer: PerformanceTracer,
    private val dramerenFeatureProvider: DramerenFeatureProvider,
    private val evaluateDramerenStatusUseCase: EvaluateDramerenModeStatusUseCase,
    private val refreshDalroMexUseCase: SyncDalroMexUseCase,
    private val isRiveBoostEnabled: RiveBoostChecker,
) : MviViewModel<SwiperState>(SwiperState.Loading(false)) {
    // The button id values match the string literals passed to ClickDebouncer.isClickAllowed
    // further down ("intentButtons", "photo", "bottomButtons" and so on). Each id keys one
    // debounce window. Those calls use the literals, not these constants, so renaming a constant
    // here does not change which taps share a window.
    companion object {
        const val SUPERLIKE_BUTTON_ID = "superlikeButtonId"
        const val PHOTO_BUTTON_ID = "photo"
        const val PLAYER_BUTTONS_ID = "mediaPlayer"
        const val BOTTOM_BUTTONS_ID = "bottomButtons"
        const val INTENT_BUTTONS_ID = "intentButtons"
        const val UNPAUSE_BUTTON_ID = "unpause"
        const val BLOCK_BUTTON_ID = "blockUser"
        const val BLOCK_DIALOG_ID = "blockConfirmDialog"
        const val STICKER_DETAILS_BUTTON_ID = "stickerDetails"
        const val INTENT_BUTTON_THRESHOLD = 500L
        const val PAUSE_PROFILE_FLOW_ENABLED = 1

        private const val SWLY_TOOLTIP_SWIPE_COUNT = 8
        private const val SWLY_TOOLTIP_MAX_PRESENTATIONS = 5
        private const val SWLY_TOOLTIP_SWIPE_INTERVAL = 5
        /**
         * canShowSwipeHint allows the double-tap hint when the tooltip swipe count is a multiple
         * of this value. With 5, that is counts 0, 5, 10 and so on, and only while fewer than 5
         * hints have been recorded in prefs.
         */
        const val SWIPE_DOUBLE_TAP_TOOLTIP_FREQUENCY = 5
        /**
         * Number of boosts started from the power boost card
         */
        private const val POWER_BOOST_LEVEL_2: Int = 2
        /**
         * Window for the shared "intentButtons" key used by onRewindClicked, handleBoostButton and
         * the yes/no branch of handleDecision. A rewind tap and a yes tap within 500 ms of each
         * other therefore block one another, not just repeated taps of the same button.
         */
        const val INTENT_BUTTON_DEBOUNCE_MS = 500L
    }

    // Read directly (no isInitialized check) by updateVoicePromptState, isVoicePromptsEmpty,
    // handleMissedMatch, markSelfUserLoaded, StickerTapped, fetchDordaRiaAndLaunch and
    // showDordaRiaSheet. Any of these throws UninitializedPropertyAccessException if it runs
    // before loadSelfUser, loadSingleUser or startUserLoad sets the value. loadSelfUser(prefetch =
    // true) relies on isInitialized to skip the network call.
    lateinit var selfUser: User

    // At most one stack fetch runs at a time. fetchUsers returns early while this job is active
    // unless restartFetch cancels it first, and updateSearchModes cancels and joins it before it
    // swaps the supported modes. The other job fields below follow the same keep-or-replace
    // pattern for their own loads.
    private var fetchUsersJob: Job? = null
    private var surveyJob: Job? = null
    private var alcDiscountJob: Job? = null
    private var boostChangesJob: Job? = null
    private var countJob: Job? = null
    private var boostSessionStartedJob: Job? = null
    private var boostSessionSummaryJob: Job? = null
    private var swlyAlcJob: Job? = null

    // The card currently on top, as reported by the PresentSwiperItem action. Its type decides the
    // note, gamepad, rewind and hint visibility. When it is a SwiperUserItem, it also supplies the
    // user for taps that carry no user of their own (NoTapped, YesTapped, NoteTapped).
    private var currentSwiperItem: InterstitialCallbacks? = null

    // Started by a non-prefetch fetchUsers when no trace is running, and stopped when the first
    // cards, an empty stack, an error or an exception is emitted. Because stopFirstCardsTrace
    // reports whether a trace was running, the engagement analytics event fires once per trace,
    // not once per page.
    private var swiperFirstCardsTrace: PerformanceTracer.Trace? = null
    // Ids the member has already acted on: finalized decisions, sent notes, and ids stored in
    // prefs by swipes made outside the swiper. getUsersForSwiper2 drops these from every result.
    // The list only grows, except when pinUserToTop removes one id, so the same id may appear more
    // than once.
    private val swipedUsers: MutableList<String> = mutableListOf()
    // Survey state: surveys holds the loaded contests not yet shown, and surveyIndexes holds the
    // swipe positions where they should appear, in order. surveySwipeCount counts registered
    // swipes, and surveysShown is both the count of injected surveys and the index of the next
    // target position. surveyMutex serializes injectSurveyIfDue, so two swipes finishing close
    // together cannot both inject into one slot.
    private val surveys: MutableList<SurveyContest> = mutableListOf()
    private val surveyIndexes: MutableList<Int> = mutableListOf()
    private val surveyMutex: Mutex = Mutex()
    private var surveySwipeCount = 0
    private var surveysShown = 0

    // Whether the user on the current card has sent the member a note. It is recomputed on every
    // PresentSwiperItem and set in loadSingleUser. It feeds shouldShowNoteButton, shouldShowNotes,
    // the rewind visibility and the no-card branch of getSwipeButtonVisibility.
    private var userHasNote = false

    // Where the swiper was opened from, set by loadSwiperUser or setSourceOriginOverride.
    // onDecisionFinalized resets it to null once it has picked the origin, so only the first
    // decision after opening carries the override. Until then it also affects the gamepad, sticker
    // details, close analytics and the super like rate card source.
    var sourceOriginOverride: SourceOrigin? = null
        private set

    // Missed-match bookkeeping for handleMissedMatch. The counter grows with every finalized
    // decision while the feature is on and returns to 0 when the toast shows. missedMatchShownOnce
    // turns on the cool-down rule for female members. dismissMissedMatchOnNextSwipe hides a shown
    // toast at the next decision.
    private var missedMatchCoolDownCount = 0
    private var missedMatchShownOnce = false
    private var dismissMissedMatchOnNextSwipe = false
    // Passed in by loadSwiperUser. It must be true for isGamePadVisible and canShowGamePad to
    // return true, so a caller that leaves the default false gets no gamepad whatever the config
    // says.
    private var showGamePadOverride = false
    // Users from any fetched page whose interaction history says a yes would cause a mutual match.
    // Duplicates are skipped by id, and nothing here clears the list, so handleMissedMatch can
    // still recognise a user who is passed many pages later.
    private val willCauseMutualMatchList: MutableList<User> = mutableListOf()

    // The other member's profile in single-user mode, set by startUserLoad or loadSingleUser.
    // getSingleUserProfile, resolveSearchMode and handleDecision check isInitialized before
    // reading it. Once set, it keeps steering resolveSearchMode for the life of the view model.
    private lateinit var otherUser: User
    private var isConnection = false
    // Set for the length of a block request plus 250 ms. While it is set, showBlockConfirmation
    // ignores taps, so a second confirmation cannot open over a block that is still in flight.
    private var isBlocking = false
    private val blockedUserIds = mutableSetOf<String>()
    // Set when the mercury ad dialog is actually created, and cleared by hideModal
    // (CrossSellModalDismissed). While it is set, showCrossSellModalIfNeeded does not dispatch the
    // cross-sell modal.
    private var modalIsShowing = false
    private var hasSentTutorialViewedEvent = false
    // The rate card loaded by startSwlyAlcLoad. injectSwlyAlcInterstitial uses it once and then
    // nulls it, and updateRateCardDiscountTimer drops it whenever a discount timer is running.
    private var swlyAlcRateCard: RateCard? = null
    // A user the member tried to super like with no super likes left, kept while the rate card is
    // shown. The next successful page puts this user first and then clears the field, and a
    // finalized decision on the same id clears it as well.
    private var superLikedUser: User? = null
    // True when startUserLoad received a user or an id. In that mode observeBoostChanges does
    // nothing, getSwiperLayoutType returns 4, getTutorialVisibility hides rewind, and
    // getSingleUserProfile returns a profile.
    private var isSingleUser = false
    private var isSpotlight = false
    // Push-notification user: the id comes from the super-like-from-user intent extra. That user
    // is fetched again and placed in front of the stack on every successful page until a decision
    // on them succeeds. The Updated flag makes syncPushNotificationUser work out the user's search
    // mode once per stored id.
    private var pushNotificationUserId: String? = null
    private var pushNotificationUserUpdated = false
    private var pushNotificationUserSearchMode: SearchMode? = null
    // Slowdown rate-limit data: the swipes left and the reset time. They are read by
    // isRateLimitSlowdownActive, the OutOfUsers upsell check, the upsell branch of
    // getUsersForSwiper2 and the decision event info (usdSwipesRemaining). The upsell branch also
    // clears datingDetails.
    private var remainingCountSlowdown: Int? = null
    private var datingDetails: DatingDetails? = null
    // When true, the next full fetchUsers clears the cached results and cursors and shows Loading.
    // While it is pending, invalidateStaleSearchResults does not recompute it. Filter changes,
    // preference updates and drameren changes set it.
    private var invalidateSearchModeResults = false
    private var isNewUserFromCompleteOnboarding = false

    // The member's drameren choice: true means drameren search, false means for-you. It is an
    // input to effectiveSearchValue, so the same SearchMode maps to different cache and cursor
    // keys depending on this value.
    private val _isDramerenModeSelected: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isDramerenModeSelected: StateFlow<Boolean> = _isDramerenModeSelected

    // hasRestoredDramerenSelection records that observeDramerenMode has already run once and
    // restored the stored choice. isDramerenModeActiveStatus keeps the last evaluated status, so
    // the next evaluation can tell when drameren has just become active or inactive.
    private var hasRestoredDramerenSelection: Boolean = false
    private var isDramerenModeActiveStatus = false

    // Next page cursor for each effective search value; a missing entry means the first page. It
    // is cleared when the app comes to the foreground, when results are invalidated, and when a
    // new mode is selected.
    private var searchCursor: MutableMap<Int, String?> = mutableMapOf()

    // The card layout id. Each SwiperUserItem is built with the value current at creation time, so
    // a later layout change does not affect cards already in the stack. Decision event info sends
    // it as a string.
    private val _currentLayoutId: MutableStateFlow<Int> = MutableStateFlow(0)
    val currentLayoutId: StateFlow<Int> = _currentLayoutId

    // The member's current search mode; the swiper card (item_user_swiper_view) binds its swipe overlays to it.
    val searchModeFlow: StateFlow<SearchModeState?> get() = currentSearchModeFacade.currentSearchMode

    // The last successful result for each effective search value. When an entry exists,
    // getUsersForSwiper2 uses it instead of searching, except on a prefetch that already has a
    // cursor. The same page can therefore come back until foregrounding, invalidation or a new
    // selection clears the cache.
    private val mostRecentSearchModeResults: MutableMap<Int, ApiResponse<SearchResult>> = mutableMapOf()

    private var advancedFiltersJob: Job? = null

    // Setup order: the filter facade is initialised before its filters are observed. The discount
    // timer collector and the filter collector each get their own coroutine, so neither blocks the
    // other.
    init {
        applyAdvancedFilterFacade.initialize()

        viewModelScope.launch {
            rateCardDiscountTimerRepository.observeTimer().collect {
                // Each emitted discount timer is passed on as it arrives, in emission order
                // (updateRateCardDiscountTimer reads the same cache's end time).
                updateRateCardDiscountTimer()
            }
            // Runs only when the timer flow completes, because collect suspends this coroutine
            // until then.
            refreshDalroMexUseCase.syncDalroMex()
        }
        enableDockerMercuryUseCase()

        // Stored settings hold their value as text; it is parsed according to the setting's type.
        isNewUserFromCompleteOnboarding =
            userSettingsManager.getSetting(SettingKey.IsNewUserFromCompleteOnboarding.key)
                ?.let { attribute ->
                    when (attribute.valueType) {
                        // Only a setting whose value parses to a Boolean counts. Other value types
                        // produce a Long, Int, Double, Float or String, which fail the Boolean
                        // cast below; those values, and a missing setting, all give false.
                        0 -> attribute.value.toBoolean()
                        1 -> attribute.value.toLongOrNull()
                        2 -> attribute.value.toIntOrNull()
                        4 -> attribute.value.toDoubleOrNull()
                        5 -> attribute.value.toFloatOrNull()
                        else -> attribute.value
                    }
                } as? Boolean ?: false
        // distinctUntilChanged drops consecutive equal filter models, so re-publishing the same
        // filter set does not reload the stack. The job is kept so onCleared can cancel it.
        advancedFiltersJob = viewModelScope.launch {
            applyAdvancedFilterFacade.observeFilters().distinctUntilChanged().collect { applyAdvancedFilter(it) }
        }
        // Runs once at construction. startAlcDiscountLoad cancels any earlier load itself, so
        // calling it again later is safe.
        startAlcDiscountLoad()
    }

    // Keeps balances and state in step on the stack; single-user views return at once.
    private fun observeBoostChanges() {
        if (isSingleUser) return

        // A live collector is kept as it is, so repeated OnLaunchInterstitialsFinished actions do
        // not stack extra collectors. cancelBoostChanges on ViewPaused ends it, and the next call
        // starts a new one.
        boostChangesJob?.let {
            if (it.isActive) return
        }

        // Each balance emission refreshes the state, so the boost values follow the member
        // balances while this job lives.
        boostChangesJob = viewModelScope.launch(coroutineScopeManager.computeContext) {
            memberManager.balancesFlow.collect {
                refreshState(true)
            }
        }
        // Asks for fresh member info after the collector is running, so the emission this causes
        // reaches refreshState.
        memberManager.refreshMemberInfo()
    }

    /**
     * Process the current user after moderation checks are complete
     */
    private suspend fun processCurrentUser(currentUser: User?) {
        // Uses the explicit user from the action if there is one, otherwise the user on the top
        // card. Any pending member info job is joined first, so memberManager.notes reflects the
        // latest balance before it is compared with 0.
        val otherUser = currentUser ?: getDisplayedUser()

        // Wait for any pending member info load
        memberManager.getActiveMemberInfoJob()?.join()

        // Branch order matters. The notes intro wins even when the member has no notes left; the
        // limit check comes before sending; and Error is reached only when notes remain but there
        // is no user. Example: intro seen, notes = 0, user present → the notes rate card is
        // offered.
        when {
            !notesSpotlightConfigRepository.isNotesIntroSeen() && otherUser != null -> {
                dispatchCommand(SwiperCommand.ShowNotesIntro(otherUser))
            }
            memberManager.notes.value <= 0 -> showNoteLimitReached(otherUser)
            otherUser != null -> dispatchCommand(SwiperCommand.SendNote(otherUser, getMessageOriginType()))
            else -> dispatchCommand(SwiperCommand.Error())
        }
    }

    /**
     * Handle moderation checks and user processing
     */
    private suspend fun handleModerationAndUser(currentUser: User? = null) {
        // Both the feature flag and the moderation config must be on. In that case the screen is
        // asked to check consents and later sends ProceedToHandleNotes, which handleAction passes
        // to processCurrentUser.
        val shouldCheckConsents = FeatureFlags.MessageModerationConsentEnabled.isEnabled() &&
                appConfiguration.getModerationEnabledFlow().value

        if (shouldCheckConsents) {
            // Check moderation consents first
            dispatchCommand(SwiperCommand.CheckModerationConsents(currentUser))
        } else {
            // No consent check needed, process user directly
            processCurrentUser(currentUser)
        }
    }

    /** No notes left: the notes rate card is offered for the user in view (with none, the rate card error). */
    private suspend fun showNoteLimitReached(user: User?) {
        // With no user to attach the rate card to, the error command is sent without fetching a
        // rate card.
        if (user != null) showNotesRateCard(user) else dispatchCommand(SwiperCommand.ShowNotesRateCardError)
    }

    private suspend fun showNotesRateCard(user: User) {
        // Fetches a notes rate card for the main origin with no special offer type. A null result
        // or a card of another type leads to the error command below.
        val rateCard: RateCard? = rateCardRepository.getRateCard(
            RateCardType2.Notes,
            SourceEvent.NOTES_SWIPER_BUTTON_TAPPED,
            SourceOrigin.MAIN,
            listOf(OfferType.None),
        )
        val rateCardType = rateCard?.type?.name

        // The analytics event is sent before the card is checked, so it records failed fetches
        // too.
        eventTrackingManager.trackEventName("Swiper.Gamepad.NotesButtonRC")

        // The comparison is by type name. A null card gives a null name, which fails the
        // comparison.
        if (rateCardType == RateCardType2.Notes.name) {
            dispatchCommand(SwiperCommand.ShowNotesRateCard(rateCard, user))
        } else {
            dispatchCommand(SwiperCommand.ShowNotesRateCardError)
        }
    }

    // Shows the missed-match toast when the passed user would have produced a mutual match.
    suspend fun handleMissedMatch(action: SwiperAction.DecisionFinalized) {
        // Missing or disabled feature: nothing happens, not even the cool-down count. The feature
        // needs the master flag plus at least one of the toast or nudge flags.
        if (!appConfiguration.isMissedMatchEnabled().value
            || (!appConfiguration.isMissedMatchToastEnabled().value && !appConfiguration.isMissedMatchNudgeEnabled().value)
        ) {
            return
        }
        // A toast shown on the previous decision is hidden now, before deciding whether a new one
        // is due.
        if (dismissMissedMatchOnNextSwipe) {
            dismissMissedMatchOnNextSwipe = false
            dispatchCommand(SwiperCommand.HideMissedMatchToast)
        }

        // Counts every decision while the feature is on. For female members the cool-down applies
        // after the first toast. Example: cool-down 10 swipes, toast already shown, counter now 6
        // → no toast; at 10 it may show again. Other members have no cool-down.
        missedMatchCoolDownCount++

        if (selfUser.gender == Gender.FEMALE &&
            missedMatchShownOnce &&
            missedMatchCoolDownCount < appConfiguration.missedMatchCoolDownSwipes().value
        ) {
            return
        }

        // Only users flagged as a would-be mutual match in some fetched page can trigger the
        // toast.
        val user = willCauseMutualMatchList.firstOrNull { user -> user.id == action.user.id } ?: return
        // The toast needs a non-subscribed member, swipe buttons at View.VISIBLE (0), and a NO
        // decision. Any other combination returns after the counter was already advanced.
        if (memberManager.isSubscribed() ||
            getSwipeButtonVisibility() != 0 ||
            action.decision != SwipeDecision.NO
        ) return

        // Arms the hide-on-next-swipe step and restarts the cool-down at 0.
        dismissMissedMatchOnNextSwipe = true
        missedMatchCoolDownCount = 0
        missedMatchShownOnce = true

        // Defaults to the generic message and icon. The dating wording is used only when the
        // user's received intent is Dating (a missing history counts as Dating) and the member is
        // in Dating mode; otherwise the defaults stay.
        var imageDrawable = R.drawable.ic_report_match_red
        var buttonTextRes = resources.getString(R.string.basic_missed_match_message_2)

        if ((user.interactionHistory?.receivedIntent ?: InteractionIntent.Dating).value == InteractionIntent.Dating.value) {
            if (currentSearchModeFacade.currentSearchMode.value?.type == SearchMode.Dating) {
                buttonTextRes = resources.getString(R.string.basic_missed_match_message)
                imageDrawable = R.drawable.ic_dating_missed_match
            }
        }

        dispatchCommand(
            SwiperCommand.ShowMissedMatchToast(
                user,
                buttonTextRes,
                imageDrawable,
            ),
        )
    }

    // The setting is saved even when the mode has not changed. existingMode is the toggle state of
    // the current mode. A fetch starts only when the new state differs in type or lock from it.
    // Example: current Dating unlocked, new Social → event tracked and users fetched with the new
    // state; same Dating unlocked → saved only. With no current mode, nothing is fetched.
    suspend fun saveSearchMode(newState: SearchModeState?) {
        if (newState == null) return
        userSettingsManager.saveSetting(
            SettingKey.LastKnowUserSelectedSwiperToggle.key,
            newState.type.value,
        )
        Logger.log(tag, "Save Preferred Search Mode: ${newState.type.name}")
        val existingMode = currentSearchModeFacade.allToggleStates.value
            .find { currentSearchModeFacade.currentSearchMode.value?.type == it.type }
        if (existingMode != null &&
            (newState.type != existingMode.type || newState.locked != existingMode.locked)
        ) {
            val event = AnalyticsEventBuilder().setName(newState.type.onClickEventType.name).build()
            eventTrackingManager.track(event)
            fetchUsers(null, false, newState)
        }
    }

    // Re-shows the member's own profile as a single card. The layout is recomputed first so
    // getLayoutVersion reads the updated id.
    fun singleUserRefresh() {
        updateLayoutVersion()
        updateState(
            SwiperState.SingleUserLoaded(
                selfUser,
                false,
                getLayoutVersion(),
                isSpotlight,
                false,
                notesSpotlightConfigRepository.isNotesAvailable(),
                getSwipeButtonVisibility(),
                isNotesFeatureEnabled(),
                shouldShowNoteButton(),
                isContextualMenuEnabled(),
                shouldShowNotes(),
                canShowGamePad(),
                null,
            ),
        )
    }

    // Loads one search mode's page. It builds the request from location, cursor, page size and
    // filters, uses a cached result when there is one, updates the mutual-match list, filters
    // photo-less and already swiped users, and then either caches only (publishToUi false), emits
    // an empty state, builds the upsell push card, or publishes overlay, push and result cards.
    // Errors and exceptions stop the trace and emit Error or EmptyUsers, except on prefetch.
    @SuppressLint("MissingPermission")
    suspend fun getUsersForSwiper2(
        selectedSearchType: SearchMode,
        publishToUi: Boolean = true,
        isNewToggle: Boolean = false,
        prefetch: Boolean = false,
        effectiveSearchValueOverride: Int? = null
    ) {
        // Snapshots the current visibility and boost values into a SwiperItemsLoaded state. It is
        // called after the cards are queued, so it reads the current item and flags as they are at
        // that moment.
        fun emitSwiperItemsLoadedState() {
            updateState(
                SwiperState.SwiperItemsLoaded(
                    this@SwiperViewModel.getSwipeButtonVisibility(),
                    this@SwiperViewModel.canShowSwipeHint(),
                    this@SwiperViewModel.getSocialTutorialVisibility(),
                    this@SwiperViewModel.hasStoredPreference(),
                    this@SwiperViewModel.getTutorialVisibility(),
                    this@SwiperViewModel.hasMemberAccess(),
                    this@SwiperViewModel.getSwiperLayoutType(),
                    this@SwiperViewModel.isGamePadVisible(),
                    this@SwiperViewModel.getBoostTimeRemainingMs(),
                    this@SwiperViewModel.getBoostTimeRemaining(),
                    this@SwiperViewModel.isVoicePromptsEmpty(),
                    this@SwiperViewModel.getNoteVisibility(),
                    this@SwiperViewModel.notesSpotlightConfigRepository.isSpotlightFeatureEnabled(),
                    this@SwiperViewModel.isNotesFeatureEnabled(),
                    this@SwiperViewModel.shouldShowNoteButton(),
                    this@SwiperViewModel.isContextualMenuEnabled(),
                    this@SwiperViewModel.state.value.showAdvancedFilters,
                    this@SwiperViewModel.shouldShowNotes(),
                    this@SwiperViewModel.canShowGamePad(),
                    this@SwiperViewModel.resolveSearchMode()
                )
            )
        }

        // With the empty-state text requested, the filter bar is also forced on. Otherwise the bar
        // keeps its current visibility.
        fun emitEmptyUsersState(showEmptyStateText: Boolean) {
            updateState(
                SwiperState.EmptyUsers(
                    this@SwiperViewModel.getSwiperLayoutType(),
                    this@SwiperViewModel.hasMemberAccess(),
                    this@SwiperViewModel.getBoostTimeRemainingMs(),
                    this@SwiperViewModel.getBoostTimeRemaining(),
                    showEmptyStateText || this@SwiperViewModel.state.value.showAdvancedFilters,
                    showEmptyStateText
                )
            )
        }

        // Any throwable from the location, search or user fetches ends in the catch below,
        // including a CancellationException from a restart, which then emits EmptyUsers when not
        // prefetching.
        try {
            val currentLocation = locationClient.getCurrentLocation()
            // An explicit override replaces the value derived from the search mode and drameren
            // toggle.
            val effectiveValue = effectiveSearchValueOverride
                ?: selectedSearchType.effectiveSearchValue(dramerenFeatureProvider, _isDramerenModeSelected.value)
            // A missing cursor requests the first page of this effective search value.
            val nextCursor = searchCursor[effectiveValue]
            val numResultsPerPage = appConfiguration.getNumResultsPerPage().value
            val constrainedBy = buildSearchFiltersUseCase.loadSearchFilters()

            val request = SearchUsersDTO(
                currentLocation.latitude,
                currentLocation.longitude,
                numResultsPerPage,
                nextCursor,
                effectiveValue,
                constrainedBy
            )

            // Cache choice: a prefetch with a known cursor always searches for the next page.
            // Otherwise the cached result for this search type is reused when present, and a
            // search runs only when nothing is cached. Example: first primary call → cache empty →
            // search; a later non-prefetch call → the same cached page.
            val result = if (prefetch && searchCursor[effectiveValue] != null) {
                null
            } else {
                // Reuses the cached result for this search type instead of searching again
                mostRecentSearchModeResults[request.searchType]
            } ?: searchUsers(request)
            // The dev-settings injected user is fetched on every call, including prefetches,
            // though only non-prefetch calls add it to the stack.
            val pendingOverlay = loadDevSettingsUser()

            // Only a successful response with data is cached, so a failed search leaves the
            // previous entry.
            if (result.isSuccessful && result.data != null) {
                mostRecentSearchModeResults[request.searchType] = result
                // Without publishing, the result is only cached, and the cursor moves only when
                // drameren is enabled. Otherwise the next call asks for the same page again.
                if (!publishToUi) {
                    if (dramerenFeatureProvider.isAnyDramerenEnabled()) {
                        searchCursor[effectiveValue] = result.data?.nextCursor
                    }
                    return
                }

                // Adds would-be mutual users from the raw page, before the photo and swiped
                // filters run, so users who are later dropped are still remembered.
                result.data?.users?.let { likes ->
                    willCauseMutualMatchList.addAll(
                        likes.filter {
                            it.interactionHistory?.willCauseMutual == true &&
                                willCauseMutualMatchList.none { user ->
                                    user.id == it.id
                                }
                        }
                    )
                }

                // Keeps users with at least one photo who are not already swiped. A pending
                // super-liked user is then moved to the front and cleared whether or not the page
                // contained them.
                val scaffoldedUsers = result.data?.users?.filter {
                    it.photos.isNotEmpty() && !swipedUsers.contains(it.id)
                }?.toMutableList()?.let { scaffolded ->
                    superLikedUser?.let { user ->
                        scaffolded.removeIf { isSameUser(user, it) }
                        scaffolded.add(0, user)
                    }
                    superLikedUser = null
                    scaffolded.toList()
                } ?: emptyList()

                // Nothing to show at all: no result cards and no dev overlay user.
                if (scaffoldedUsers.isEmpty() && pendingOverlay == null) {
                    // The upsell card is used only when no slowdown swipes remain
                    if (!canShowUpsellForNonMembers || this.remainingCountSlowdown != 0) {
                        // A prefetch that comes up empty returns without changing the state, so
                        // the current stack stays on screen.
                        if (!prefetch) {
                            stopFirstCardsTrace()

                            // resetAvailableFilters both resets the filters and decides whether
                            // the empty screen explains them.
                            val showEmptyStateText = shouldShowAdvancedFiltersEmptyStateTextUseCase.resetAvailableFilters()
                            emitEmptyUsersState(showEmptyStateText)
                        }
                        return
                    }

                    val users = ArrayList<SwiperUserItem>()

                    // The upsell path needs the push-notification user. Without one it returns
                    // with no state or command, leaving the previous state.
                    val pushNotificationUser = loadPushNotificationUser() ?: return
                    users.add(
                        SwiperUserItem(
                            pushNotificationUser,
                            currentLayoutId.value,
                            eventTrackingManager,
                            notesHelper
                        )
                    )

                    // Leaving the upsell path also cancels the count job and drops the dating
                    // details that fed isRateLimitSlowdownActive.
                    countJob?.cancel()
                    datingDetails = null
                    // Example: with isNewToggle true, drameren enabled and prefetch true this is
                    // false; with drameren disabled it follows isNewToggle.
                    val isModeSwitch = isNewToggle && (!dramerenFeatureProvider.isAnyDramerenEnabled() || !prefetch)
                    dispatchCommand(SwiperCommand.LoadUsersIntoSwiper(users, isModeSwitch))
                    stopFirstCardsTrace()
                    emitSwiperItemsLoadedState()
                    return
                }

                val users = ArrayList<SwiperUserItem>()

                // The dev overlay card is added only on a non-prefetch call, and always ahead of
                // the push and result cards.
                if (prefetch == false) {
                    pendingOverlay?.let { nonMemberVariantUser ->
                        val userOverlay = nonMemberVariantUser.userProfileAttributes.firstOrNull {
                                // Looks up the profile attribute with id 414. A missing attribute
                                // leaves the answer check below null.
                                attributeWithId -> attributeWithId.id == 414
                        }
                        // Null when the attribute or its responses are missing; otherwise whether
                        // any response is the Social answer.
                        val userIsTryingToRegister = userOverlay?.responses?.anyMatch {
                            response -> isSocialAnswer(response)
                        }
                        val getUserHasAppUseIntent = nonMemberVariantUser.hasAppUseIntentAttribute()
                        // Without a known answer the card is rejected; with a social answer it is kept only in social mode
                        val reject = getUserHasAppUseIntent && userIsTryingToRegister != false &&
                            (userIsTryingToRegister == null ||
                                currentSearchModeFacade.currentSearchMode.value?.type != SearchMode.Social)
                        // Trace of the rule: no app-use intent → kept; intent with no attribute
                        // (null) → rejected; intent and a social answer in Dating mode → rejected;
                        // in Social mode → kept; intent and answers without Social → kept.
                        if (!reject) {
                            users.add(
                                SwiperUserItem(
                                    nonMemberVariantUser,
                                    currentLayoutId.value,
                                    eventTrackingManager,
                                    notesHelper
                                )
                            )
                        }
                    }
                }

                // Push notification user card, if any
                loadPushNotificationUser()?.let { pushUser ->
                    users.add(
                        SwiperUserItem(
                            pushUser,
                            currentLayoutId.value,
                            eventTrackingManager,
                            notesHelper
                        )
                    )
                }

                // Remaining user cards
                users.addAll(
                    scaffoldedUsers.map {
                        SwiperUserItem(
                            it,
                            currentLayoutId.value,
                            eventTrackingManager,
                            notesHelper
                        )
                    }
                )

                // The cursor advances only after this page is published, so the next call for this
                // value asks for the following page.
                searchCursor[effectiveValue] = result.data?.nextCursor

                // True only for the first published page of a trace, so EngagementSwiper is
                // tracked once per trace.
                if (stopFirstCardsTrace()) {
                    AnalyticsTracker.trackAnalyticsEvent(
                        AnalyticsEventType.EngagementSwiper
                    )
                }

                // State is emitted before the cards are sent, so the buttons reflect the flags
                // while the swiper loads the new items.
                emitSwiperItemsLoadedState()

                val isModeSwitch = isNewToggle && (!dramerenFeatureProvider.isAnyDramerenEnabled() || !prefetch)
                // Same example as above: a toggle with drameren enabled counts as a mode switch
                // only on a non-prefetch call.
                dispatchCommand(SwiperCommand.LoadUsersIntoSwiper(users, isModeSwitch))
                // The selected search mode is applied only after a result has come back
                val isSameSelectedMode = currentSearchModeFacade.currentSearchMode.value?.type == selectedSearchType
                // Only the layout follows the mode here, through setSearchModeWithDefaults, and
                // only when the loaded mode differs from the current one.
                if (!isSameSelectedMode) {
                    setSearchModeWithDefaults(selectedSearchType)
                }

                // The boost card is shown only after the users are loaded
                showPowerBoostCardIfVisible()
            } else {
                // Failures on prefetch or hidden calls are silent, so only the visible primary
                // call reports Error.
                if (!prefetch && publishToUi) {
                    stopFirstCardsTrace()
                    dispatchCommand(SwiperCommand.Error())
                }
            }
        } catch (throwable: Throwable) {
            // The trace is stopped on any exception. EmptyUsers with no filter text follows unless
            // this was a prefetch.
            stopFirstCardsTrace()
            Logger.logError(
                "SwipeApplication",
                throwable,
                "DEBUG:: getUsersForSwiper(): Failed with error: ${throwable.localizedMessage}"
            )

            // A prefetch failure leaves the current state in place.
            if (!prefetch) emitEmptyUsersState(false)
        }
    }

    // Returns whether a trace was running before it was stopped.
    fun stopFirstCardsTrace(): Boolean {
        // Stopping twice is harmless: the second call finds null and returns false.
        val wasRunning = swiperFirstCardsTrace != null
        swiperFirstCardsTrace?.stop()
        swiperFirstCardsTrace = null
        return wasRunning
    }

    // Rewind: debounced, then the saved user is read and the available tier chosen. A member
    // without the rewind feature sees the tier subscription; a member with it and a saved user
    // gets a rewind request; every other case is declined.
    suspend fun onRewindClicked() {
        if (!ClickDebouncer.isClickAllowed("intentButtons", INTENT_BUTTON_DEBOUNCE_MS)) return
        val user = loadSavedUser()
        // Tier precedence: the basic tier wins when both tier flags are on. Neither flag gives
        // null, which turns the upsell into a decline.
        val rateCardType = when {
            appConfiguration.basicTierState.value -> RateCardType2.TierOne
            appConfiguration.plusTierState.value -> RateCardType2.TierTwo
            else -> null
        }
        // Example: rewind not enabled, plus tier on → ShowSubscriptions(TierTwo). Rewind not
        // enabled and no tier, or rewind enabled but no saved user → PlayRewindDeclined below.
        if (!memberManager.isFeatureEnabled(MemberFeature.Rewind) && rateCardType != null) {
            dispatchCommand(
                SwiperCommand.ShowSubscriptions(
                    rateCardType, SourceOrigin.MAIN, SourceEvent.REWIND_CTA, user
                )
            )
        } else if (memberManager.isFeatureEnabled(MemberFeature.Rewind) && user != null) {
            // The request runs in its own coroutine, so handleAction returns before the network
            // call finishes.
            viewModelScope.launch {
                val searchMode = currentSearchModeFacade.currentSearchMode.value?.type
                val userId = user.id
                val displayId = user.trackingId.orEmpty()
                // Branch order matters: the drameren checks win over search mode, so a social
                // search mode with drameren on is still tagged as a drameren origin.
                val sourceType = when {
                    dramerenFeatureProvider.isAnyDramerenEnabled() && _isDramerenModeSelected.value ->
                        LikesOriginType.DramerenSearch

                    dramerenFeatureProvider.isAnyDramerenEnabled() ->
                        LikesOriginType.DramerenForYou

                    searchMode != null && searchMode != SearchMode.Dating ->
                        LikesOriginType.SwiperSocial

                    else -> LikesOriginType.Swiper
                }
                // The origin sent with the rewind depends on the drameren state first, then the
                // search mode, as the when above orders it.
                val dislikesRewind = interactionsRepo.rewindDislike(userId, displayId, sourceType)
                val userDislikesRewind = dislikesRewind?.data
                // A redeemable rewind plays the animation, clears the stored rewind user, and puts
                // the user back at the front of the cached page for the current mode, so a cached
                // reload shows them again.
                if (userDislikesRewind?.canRedeem == true) {
                    dispatchCommand(SwiperCommand.PlayRewind(user))
                    prefs.setRewindUser(null)
                    val searchModeState = currentSearchModeFacade.currentSearchMode.value
                    val effectiveSearchMode = searchModeState?.type ?: SearchMode.getDefault()
                    // The key is computed twice with the same inputs, so the read and the write
                    // touch the same entry. When the mode has no cached page, only the stored user
                    // is cleared.
                    mostRecentSearchModeResults[effectiveSearchMode.effectiveSearchValue(
                        dramerenFeatureProvider, _isDramerenModeSelected.value
                    )]?.let { mostRecentResponse ->
                        mostRecentSearchModeResults[effectiveSearchMode.effectiveSearchValue(
                            dramerenFeatureProvider, _isDramerenModeSelected.value
                        )] = updateMostRecentResponse(mostRecentResponse, user)
                    }
                    // Passing false triggers refreshState only when the state still shows rewind
                    // enabled.
                    updateRewindAvailability(false)
                } else if (dislikesRewind?.code == 403 && rateCardType != null) {
                    dispatchCommand(
                        SwiperCommand.ShowSubscriptions(
                            rateCardType, SourceOrigin.MAIN, SourceEvent.REWIND_CTA, user
                        )
                    )
                } else {
                    // Any other response, including a 403 when no tier is available, is declined.
                    dispatchCommand(SwiperCommand.PlayRewindDeclined)
                }
            }
        } else {
            dispatchCommand(SwiperCommand.PlayRewindDeclined)
        }
    }

    // Runs only after a decision is registered successfully. It updates the counters, may start
    // the SWLY ALC load, handles survey and tooltip state, runs the popup, drawer, tooltip and
    // boost checks in a fixed order, then refreshes balances in a separate coroutine.
    suspend fun processSwipe(decision: SwipeDecision) {
        swipeCountManager.apply {
            incrementAdvertisementCount()
            incrementSwipeCount()
            incrementGalteRexTooltipSwipeCount()
            incrementSlowDownSwipeCount()
            incrementSwlyAlcSwipeCount()
        }
        // The eligibility check uses the card already loaded, which may be null before the first
        // load.
        if (swlyAlcRepository.shouldShowInterstitial(swlyAlcRateCard)) {
            startSwlyAlcLoad()
        }

        // Handle the data for the surveys
        surveySwipeCount++

        when (decision) {
            // Every decision type advances surveySwipeCount above, but only YES, SUPER and NO can
            // inject a survey.
            SwipeDecision.YES,
            SwipeDecision.SUPER -> {
                incrementSurveyCount()
                val skipTooltipRefresh = injectSurveyIfDue()
                // When a survey was injected, the super like tooltip keeps its previous visibility
                // instead of being recalculated.
                refreshState(skipTooltipRefresh)
                swipeCountManager.incrementSwipeLikeCounts()
            }

            SwipeDecision.NO -> {

                // survey interstitials
                incrementSurveyCount()

                // The no-swipe counter stops at 5; later NO decisions leave it there.
                prefs.getNoSwipeCount().let {
                    if (it < 5) {
                        prefs.setNoSwipeCount(it + 1)
                    }
                }

                val skipTooltipRefresh = injectSurveyIfDue()
                refreshState(skipTooltipRefresh)
                swipeCountManager.incrementSwipeDisLikeCounts()
            }

            else -> Logger.log(tag, "No need for action")
        }
        // These checks run after the state refresh. Each can dispatch its own command on the same
        // swipe, so several interstitials or prompts may be requested together.
        injectSwlyAlcInterstitial()
        showSwlyPopupIfEligible()
        showPriorityLikesDrawerIfVisible()
        showPersonalizeTooltipIfNeeded()
        showPowerBoostCardIfVisible()

        if (shouldInjectGenderFilter.shouldShowWarning()) {
            dispatchCommand(SwiperCommand.InjectGenderFilterInterstitial)
        }

        if (shouldShowReactionInterstitial.shouldShow()) {
            dispatchCommand(SwiperCommand.ShowReactionsInterstitial)
        }

        if (shouldShowAlcDiscountsInterstitialUseCase.shouldShow()) {
            dispatchCommand(SwiperCommand.ShowAlcDiscountsInterstitial)
        }

        // Launched separately so processSwipe does not wait for the member info round trip.
        viewModelScope.launch {
            refreshAfterSwipe()
        }
    }

    // A completed swipe animation resets any voice prompt, lets the screen decide on the like
    // upgrade modal, and then checks the cross-sell modal.
    suspend fun handleSwipeCompleted(decisionCompleted: SwiperAction.SwipeCompleted) {
        dispatchCommand(SwiperCommand.ResetVoicePrompt)
        dispatchCommand(SwiperCommand.MaybeShowLikeUpgradeModal(decisionCompleted))
        showCrossSellModalIfNeeded()
    }

    /**
     * Does nothing when the drameren feature is off, so no background refresh command is
     * dispatched either.
     */
    fun observeDramerenMode() {
        // Called at the start of every fetchUsers job. Each call evaluates the status in its own
        // coroutine, which a restarted fetch does not cancel.
        if (!dramerenFeatureProvider.isAnyDramerenEnabled()) return
        viewModelScope.launch {
            // The previous status is kept before overwriting, so the branches below can detect a
            // change from inactive to active.
            val nextValue = evaluateDramerenStatusUseCase()
            val previousValue = isDramerenModeActiveStatus
            isDramerenModeActiveStatus = nextValue

            // Later runs. Trace: a restore on the first run calls reloadSwiperUsers, which
            // restarts fetchUsers; that new fetch calls this again with an unchanged status and
            // lands in the else branch, which only refreshes the background.
            if (hasRestoredDramerenSelection) {
                when {
                    // Drameren stopped being active while selected: the choice is dropped (the
                    // stored preference is left as is), results are invalidated and the stack
                    // reloads.
                    !nextValue && _isDramerenModeSelected.value -> {
                        _isDramerenModeSelected.value = false
                        invalidateSearchModeResults = true
                        reloadSwiperUsers(invalidateResults = true)
                        dispatchCommand(SwiperCommand.RefreshDramerenModeBackground(isDramerenSelected = false))
                    }
                    // Drameren just became active and the member had chosen it before: the choice
                    // is restored, saved to both stores, and the stack reloads without cached
                    // results.
                    !previousValue && nextValue && !_isDramerenModeSelected.value
                        && prefs.isLastKnownDramerenModeSelected() -> {
                        _isDramerenModeSelected.value = true
                        userSettingsManager.saveSetting(
                            SettingKey.LastKnownDramerenModeSelected.key, true
                        )
                        prefs.setLastKnownDramerenModeSelected(true)
                        invalidateSearchModeResults = true
                        reloadSwiperUsers(invalidateResults = true)
                        dispatchCommand(SwiperCommand.RefreshDramerenModeBackground(isDramerenSelected = true))
                    }
                    else -> {
                        // No change to apply; the background is still refreshed to match the
                        // current choice.
                        dispatchCommand(
                            SwiperCommand.RefreshDramerenModeBackground(
                                isDramerenSelected = _isDramerenModeSelected.value
                            )
                        )
                    }
                }
                return@launch
            }

            // The last known selection is restored only on the first evaluation
            hasRestoredDramerenSelection = true
            // First run: the stored choice is restored only if drameren is active now, the member
            // chose it before, and it is not already selected.
            val shouldRestore = nextValue
                && prefs.isLastKnownDramerenModeSelected()
                && !_isDramerenModeSelected.value

            if (shouldRestore) {
                _isDramerenModeSelected.value = true
                userSettingsManager.saveSetting(
                    SettingKey.LastKnownDramerenModeSelected.key, true
                )
                prefs.setLastKnownDramerenModeSelected(true)
                invalidateSearchModeResults = true
                reloadSwiperUsers(invalidateResults = true)
            }

            // The background refresh is sent on the first run whether or not anything was
            // restored.
            dispatchCommand(
                SwiperCommand.RefreshDramerenModeBackground(
                    isDramerenSelected = _isDramerenModeSelected.value
                )
            )
        }
    }

    // Called on ViewPaused. The next OnLaunchInterstitialsFinished starts a fresh collector.
    suspend fun cancelBoostChanges() {
        boostChangesJob?.cancel()
        boostChangesJob = null
    }

    // The flag is set only when a dialog was created, so a null dialog does not block the
    // cross-sell modal.
    fun showMercuryInterstitial(context: Context, onDismiss: () -> Unit): DialogFragment? {
        return getDockerMercuryInterstitialUseCase.createAdDialog(context, onDismiss).also { dialog ->
            if (dialog != null) {
                modalIsShowing = true
            }
        }
    }

    // Runs on ViewResumed: the discount timer is checked first, then the survey counters are reset
    // when prefs asks for it, and that request is cleared.
    suspend fun refreshSurveyCounters() {
        updateRateCardDiscountTimer()
        // Both counters reset together, so the target positions in surveyIndexes start counting
        // from the next swipe again.
        if (prefs.shouldResetSurveyCounts()) {
            surveySwipeCount = 0
            surveysShown = 0
            prefs.setShouldResetSurveyCounts(false)
        }
    }

    // Unpause: debounced, tracked when analytics is on, and Loading is shown while the visibility
    // change syncs. On failure the paused screen comes back. On success the settings are fetched
    // and stored, the app config is reloaded, and the stack is fetched again from scratch.
    suspend fun unpauseAccount() {
        if (!ClickDebouncer.isClickAllowed("unpause")) return
        if (featureFlagHelper.isAnalyticsEnabled()) {
            AnalyticsTracker.trackEvent(tag, AnalyticsEvent.USER_CLICKS_UNPAUSE_ACCOUNT_FROM_STACK)
        }
        updateState(SwiperState.Loading(state.value.showAdvancedFilters))
        val visibilityUpdate = UserSettingsUpdateDto(
            path = UserSettingsUpdatePath.ProfileVisibility,
            value = ProfileVisibility.Visible.value
        )
        val updated = userSettingsRepo.syncSettingsUpdates(listOf(visibilityUpdate))
        if (!updated) {
            updateState(SwiperState.PausedUser(isAdvancedFiltersShown()))
            return
        }
        // A failed settings fetch gives null data and skips persisting, but the config reload and
        // user reload still run.
        userSettingsRepo.fetchSettings().data?.let { userSettingsRepo.persistSettings(it) }
        loadAppConfig.load()
        reloadSwiperUsers()
    }

    // Loads the surveys once. A running load or a non-empty list returns early. surveyJob keeps
    // the load so a second call does not start another.
    fun loadSurveys() {
        if (surveyJob?.isActive == true) return
        if (surveys.isNotEmpty()) return
        surveyJob = viewModelScope.launch {
            val surveyRepo = surveyRepo
            // The repository is reset before the first emission is read, and the list is replaced,
            // not appended.
            surveyRepo.reset()
            val loadedSurveys = surveyRepo.surveysFlow().first()
            surveys.clear()
            surveys.addAll(loadedSurveys)
        }
    }

    // Screen entry point. It records the origin, connection and gamepad flags, sets the survey
    // positions, loads the advanced filters, and then hands off to startUserLoad. The filters load
    // first so the Loading state already carries their visibility.
    fun loadSwiperUser(
        userId: String?,
        user: User?,
        isConnection: Boolean,
        sourceOriginOverride: SourceOrigin?,
        searchModeOverride: SearchMode?,
        csiIndexes: List<Int>?,
        restartUserFetch: Boolean,
        showGamePadOverride: Boolean = false,
    ) {
        this.sourceOriginOverride = sourceOriginOverride
        this.isConnection = isConnection
        // Spotlight mode is tied to the STANDOUTS origin. It keeps swipe buttons visible and hides
        // the gamepad.
        isSpotlight = sourceOriginOverride == SourceOrigin.STANDOUTS
        this.showGamePadOverride = showGamePadOverride
        powerBoostVisibleFacade.setVisible()
        onBoardingStepsFacade.loadStepStates()
        updateEvveTraNewActivityFacade.checkBanStatus()
        // New survey positions replace the old ones. A null list keeps the previous positions.
        csiIndexes?.also {
            surveyIndexes.clear()
            surveyIndexes.addAll(csiIndexes)
        }

        // The filters and the user load run in one coroutine, so startUserLoad starts only after
        // the filters have been fetched and the pill command sent.
        viewModelScope.launch {
            val advancedFiltersModel = getAdvancedFiltersModelUseCase.fetchSearchFilters()
            updateState(SwiperState.Loading(advancedFiltersModel?.isVisible == true))

            advancedFiltersModel?.also {
                dispatchCommand(
                    SwiperCommand.LoadAdvancedFilters(
                        advancedFilters = advancedFiltersModel.filters,
                        forceClearCache = false
                    )
                )
            }

            // restartUserFetch is passed through to fetchUsers, cancelling a running fetch only
            // when true.
            startUserLoad(userId, user, searchModeOverride, restartUserFetch)
        }
        boostThumbnailRepository.downloadThumbnail()
    }

    // The count stops at 10; getSwiperLayoutType treats 10 or more as reached.
    fun incrementSurveyCount() {
        val count = prefs.getTenSwipeCount()
        if (count < 10) {
            prefs.setTenSwipeCount(count + 1)
        }
    }

    val currentSearchItems: StateFlow<List<SearchModeState>>
        get() = currentSearchModeFacade.allToggleStates

    // Loads ALC discount offers from RateCardRepository and pushes them into AlcDiscountsRepository.
    fun startAlcDiscountLoad() {
        // A previous load is cancelled, so only the most recent offers reach
        // AlcDiscountsRepository.
        alcDiscountJob?.cancel()
        alcDiscountJob =
            viewModelScope.launch {
                val offers =
                    rateCardRepository.fetchOffers(
                        listOf(
                            RateCardType2.Notes,
                            RateCardType2.Boost,
                            RateCardType2.SuperLike,
                        ),
                        3,
                        SourceEvent.DISCOUNT_CTA,
                        SourceOrigin.INTERSTITIAL_ALC,
                        listOf(OfferType.Promotion),
                    )
                alcDiscountsRepository.updateOffers(offers)
            }
    }

    // Fetches the SWLY ALC rate card from SwlyAlcRepository.
    fun startSwlyAlcLoad() {
        // With SWLY ALC disabled in config nothing is fetched, and any running load is left alone.
        if (!appConfiguration.isSwlyAlcEnabled().value) return
        swlyAlcJob?.cancel()
        swlyAlcJob =
            viewModelScope.launch {
                val rateCard = swlyAlcRepository.fetchRateCardIfEligible()
                setSwlyAlcRateCard(rateCard)
            }
    }

    // Layout three needs both the config flag and app support. With only the flag, version one is
    // used; with the flag off, the default layout.
    fun updateLayoutVersion() {
        if (appConfiguration.isLayoutThreeEnabled().value) {
            if (AppBehaviorAccessor.appBehavior.supportsLayoutThree()) {
                _currentLayoutId.value = appConfiguration.datingLayoutId().value
            } else {
                _currentLayoutId.value = LayoutTypes.LayoutVersionOne.layoutId
            }
        } else {
            _currentLayoutId.value = appConfiguration.defaultLayoutId().value
        }
    }

    // Sets the layout for a search mode. A connection opened from another user's card uses
    // updateLayoutId with the sent intent. Otherwise drameren forces Dating. Example: layout three
    // supported and enabled, drameren on, mode Social → the dating layout id; layout three off →
    // the default id for any mode.
    fun updateLayoutForSearchMode(
        newSearchMode: SearchMode?,
        fromGetOtherUser: Boolean?,
        sentIntent: Int?,
    ) {
        // Only a call from another user's card on the CONNECTIONS origin takes the intent-based
        // path.
        if (fromGetOtherUser == true) {
            if (sourceOriginOverride == SourceOrigin.CONNECTIONS) {
                updateLayoutId(sentIntent)
                return
            }
        }

        var effectiveSearchMode = newSearchMode
        val hasLayout3 =
            AppBehaviorAccessor.appBehavior.supportsLayoutThree() &&
                appConfiguration.isLayoutThreeEnabled().value

        // Drameren mode is locked to Dating — always use Dating layout
        if (dramerenFeatureProvider.isAnyDramerenEnabled()) {
            // Drameren overrides whatever mode the caller passed, including null.
            effectiveSearchMode = SearchMode.Dating
        }

        // A null or unrecognised mode falls back to the default layout.
        _currentLayoutId.value =
            when {
                !hasLayout3 -> appConfiguration.defaultLayoutId().value
                effectiveSearchMode == SearchMode.Social ->
                    appConfiguration.socialLayoutId().value
                effectiveSearchMode == SearchMode.Dating ->
                    appConfiguration.datingLayoutId().value
                else ->
                    appConfiguration.defaultLayoutId().value
            }
    }

    // Precedence: a passed user wins over a user id, and a user id wins over loading the stack.
    // The self check compares the userId argument with the signed-in id, so a passed user with a
    // null or different id is treated as another member.
    fun startUserLoad(
        userId: String?,
        user: User?,
        searchModeOverride: SearchMode?,
        restartUserFetch: Boolean,
    ) {
        // The member's own profile passed in: shown immediately, then refreshed from the server.
        if (user != null) {
            isSingleUser = true
            if (userId == userIdProvider.getAuthFlow().value.id) {
                selfUser = user
                updateVoicePromptState()
                viewModelScope.launch {
                    syncSelfUserState()
                }
                return
            }
            otherUser = user
            loadSingleUser(user, searchModeOverride)
            return
        }
        // Only an id: the own profile is fetched, while another member is fetched with
        // loadSingleUser(String).
        if (userId != null) {
            isSingleUser = true
            if (userId == userIdProvider.getAuthFlow().value.id) {
                viewModelScope.launch {
                    loadSelfUser(prefetch = false)
                }
                return
            }
            loadSingleUser(userId, searchModeOverride)
            return
        }

        // Stack mode: the swiped ids stored outside the swiper are loaded before the first fetch,
        // so the fetch can filter them out.
        isSingleUser = false
        loadSwipedUsers()
        fetchUsers(restartFetch = restartUserFetch)
        memberManager.refreshMemberInfo()
        loadSurveys()
    }

    // Reads the super-like-from-user id from the intent bundle and removes the bundle, so the same
    // intent yields the id only once.
    fun consumeSuperLikeFromUser(intent: Intent?): String? {
        val bundle = intent?.getBundleExtra("extraSuperLikeFromUserBundle")
        val userId = bundle?.getString("extraSuperLikeFromUser")
        if (bundle != null) intent?.removeExtra("extraSuperLikeFromUserBundle")
        return userId
    }

    // Reports an active boost only.
    fun hasMemberAccess(): Boolean = memberManager.isBoostActive()

    // Runs at most once per stored push id. The flag is cleared even when the user fetch returns
    // null, so a failed fetch is not retried.
    suspend fun syncPushNotificationUser() {
        if (!pushNotificationUserUpdated) return
        loadPushNotificationUser()?.let { user ->
            val searchModeFromHistory =
                when (user.interactionHistory?.receivedIntent) {
                    InteractionIntent.Dating -> SearchMode.Dating
                    InteractionIntent.Social -> SearchMode.Social
                    else -> null
                }
            pushNotificationUserSearchMode = searchModeFromHistory
        }
        pushNotificationUserUpdated = false
    }

    // The boost duration wins when present; otherwise the remaining boost time is returned.
    fun getBoostTimeRemainingMs(): Long {
        val memberInfo = memberManager.balancesFlow.value
        return memberInfo.boostDurationInMs ?: memberInfo.boostTimeRemaining
    }

    // Trace: no remaining count → false, even in RateLimitReached. A count with RateLimitReached →
    // true. Otherwise it needs 0 or fewer swipes left and a reset time still in the future;
    // without dating details → false.
    fun isRateLimitSlowdownActive(): Boolean {
        val remaining = remainingCountSlowdown ?: return false
        if (state.value is SwiperState.RateLimitReached) return true
        val details = datingDetails ?: return false
        return remaining <= 0 && details.resetsAtDateTimeOffset.after(java.util.Calendar.getInstance().time)
    }

    // Does nothing while an invalidation is already pending, so a pending true is not overwritten
    // by the use case.
    suspend fun invalidateStaleSearchResults() {
        if (invalidateSearchModeResults) return
        invalidateSearchModeResults =
            searchResultInvalidateUseCase.handleSearchResults(mostRecentSearchModeResults)
    }

    // Returns 0 when the swipe count feature is on, this is not a single-user view, and the member
    // has reached ten counted swipes, is subscribed, or has a boost active or available. Returns 4
    // otherwise. The value is used as the boost visibility in the states.
    fun getSwiperLayoutType(): Int =
        if (appConfiguration.isSwipeCountFeatureEnabled().value &&
            (
                (prefs.getTenSwipeCount() >= 10) ||
                    memberManager.isSubscribed() ||
                    memberManager.isBoostActive() ||
                    memberManager.hasBoostAvailable()
            ) &&
            !isSingleUser
        ) {
            0
        } else {
            4
        }

    fun getIsNewUserFromOnboarding(): Boolean = isNewUserFromCompleteOnboarding

    // Re-fetches the self-user profile and updates state.
    fun refreshSelfProfile() {
        // A failed fetch is ignored, leaving the previous selfUser and state.
        viewModelScope.launch {
            val result = profileRepo.fetchSelfUser()
            val freshUser = result.data
            if (result.isSuccess && freshUser != null) {
                selfUser = freshUser
                onSelfUserFetched()
            }
        }
    }

    // Evaluates connection first, then the current card's own gamepad provider, then the origin
    // and the override flag.
    fun isGamePadVisible(): Boolean {
        // Connections never show the gamepad
        if (isConnection) return false

        // When the card's type supplies a provider, a false result hides the gamepad. Cards
        // without a provider don't hide it by themselves.
        val interstitialGamepadHidden =
            currentSwiperItem
                ?.type
                ?.gamePadVisibilityProvider()
                ?.let { !it() } ?: false
        if (interstitialGamepadHidden) return false

        // Example: override on, origin MAIN, no card provider → visible; override on, origin
        // SWLY_ALC_INTERSTITIAL → hidden.
        val isSwlyAlcInterstitial = sourceOriginOverride == SourceOrigin.SWLY_ALC_INTERSTITIAL
        return !isSwlyAlcInterstitial && showGamePadOverride
    }

    // Upsell needs one of the two upsell config flags, a non-subscribed member and upsell
    // eligibility in the app behaviour. It gates the push-user upsell path and the OutOfUsers
    // early return.
    val canShowUpsellForNonMembers: Boolean
        get() {
            val hasUpsellFlag =
                appConfiguration.primaryUpsellEnabled.value || appConfiguration.secondaryUpsellEnabled.value
            return hasUpsellFlag &&
                !memberManager.isSubscribed() &&
                AppBehaviorAccessor.appBehavior.isUpsellEligible()
        }

    // Stores in SessionPrefs whether the member has no voice prompt answer; missing prompts count
    // as none.
    fun updateVoicePromptState() {
        val userPrompts = selfUser.userPrompts
        SessionPrefs.setHasNoVoicePrompt(
            userPrompts?.editUserVoicePromptResponse.isNullOrEmpty(),
        )
    }

    /**
     * Determines whether the note button should be displayed: notes must be enabled by the
     * app configuration and the feature flag, the user's status must allow it, the current
     * swiper item must be a member profile, and the user must not already have a note on it.
     */
    fun shouldShowNoteButton(): Boolean {
        if (AppBehaviorAccessor.appBehavior.isSubscriber()) return false
        if (!appConfiguration.notesEnabled.value) return false
        if (!FeatureFlags.NotesEnabled.isEnabled()) return false

        val displayedUserIsMember =
            currentSwiperItem?.type == InterstitialType.UserProfile
        return displayedUserIsMember && !userHasNote
    }

    // Ids are stored comma-separated and trimmed. Being called on every stack load, the same ids
    // can be appended more than once.
    fun loadSwipedUsers() {
        val savedUsers = prefs.getUsersSwipedOutsideOfSwiper()
        if (savedUsers.isNotEmpty()) {
            val userList = savedUsers.split(",").map { it.trim() }
            for (user in userList) {
                swipedUsers.add(user)
            }
        }
    }

    // Runs in the io context, and one job at a time. The summary flag is cleared before
    // dispatching, so the summary is shown once. A null summary returns early and leaves the flag
    // for a later try.
    fun showBoostSessionSummary() {
        if (boostSessionSummaryJob?.isActive == true) return
        if (!memberManager.shouldShowBoostSummary()) return
        boostSessionSummaryJob = viewModelScope.launch(coroutineScopeManager.ioContext) {
            val summary = getBoostSummaryUseCase.fetch() ?: return@launch
            val riveBoostEnabled = isRiveBoostEnabled.isRiveBoostActive()
            memberManager.hideBoostSummary()
            dispatchCommand(SwiperCommand.ShowBoostSummary(summary, riveBoostEnabled))
        }
    }

    // Notes are available for non-subscribers with notes on in config and in the feature flag.
    fun areNotesAvailable(): Boolean {
        return !AppBehaviorAccessor.appBehavior.isSubscriber() &&
            appConfiguration.notesEnabled.value &&
            FeatureFlags.NotesEnabled.isEnabled()
    }

    // Returns whether a self user is available. A non-prefetch call always refetches and sends
    // LoadAds with the fresh user; a failed fetch returns false and keeps any earlier value.
    suspend fun loadSelfUser(prefetch: Boolean): Boolean {
        // A prefetch reuses the loaded user and sends no LoadAds command.
        if (prefetch && this::selfUser.isInitialized) return true
        val response = profileRepo.fetchSelfUser()
        val user = response.data
        if (response.isSuccessful && user != null) {
            selfUser = user
            dispatchCommand(SwiperCommand.LoadAds(user))
            return true
        }
        return false
    }

    suspend fun loadDevSettingsUser(): User? {
        // The user id injected in the dev settings; with none set there is no overlay card.
        val injectUserId = DevSettings.getInjectUser()
        if (injectUserId.isEmpty()) return null
        val mode = currentSearchModeFacade.currentSearchMode.value?.type
        return profileRepo.fetchUser(injectUserId, mode, true, true).data
    }

    // Fetched from the server each time it's called (mode, interaction history); there's no local
    // copy of this user.
    suspend fun loadPushNotificationUser(): User? {
        val pushNotificationUserId = pushNotificationUserId ?: return null
        val mode = currentSearchModeFacade.currentSearchMode.value?.type
        return profileRepo.fetchUser(pushNotificationUserId, mode, true, true).data
    }

    // Same flow as searchModeFlow; resolveSearchMode reads its current value.
    val searchModeState: StateFlow<SearchModeState?>
        get() = currentSearchModeFacade.currentSearchMode

    // Reads back the JSON written by markSelfUserLoaded; a missing, empty or unreadable value
    // gives null.
    fun getCachedSelfUser(): User? {
        val savedUser = prefs.cachedSelfUserJson
        var user: User? = null
        if (!savedUser.isNullOrEmpty()) {
            try {
                user = Json.decodeFromString(User.serializer(), savedUser)
            } catch (e: Exception) {
                // Unreadable cached data is treated as no cached user
            }
        }
        return user
    }

    /**
     * The user kept for rewind (the last card swiped NO), or null when none is stored or its JSON
     * cannot be read.
     */
    private fun loadSavedUser(): User? {
        val savedUser = prefs.getRewindUser()
        var user: User? = null
        if (!savedUser.isNullOrEmpty()) {
            try {
                user = Json.decodeFromString(User.serializer(), savedUser)
            } catch (e: Exception) {
                // Unreadable rewind data is treated as no rewind user
            }
        }
        return user
    }

    // Another member's profile wins over the own profile. Outside single-user mode this is always
    // null.
    fun getSingleUserProfile(): User? {
        if (isSingleUser) {
            if (this::otherUser.isInitialized) return otherUser
            if (this::selfUser.isInitialized) return selfUser
        }
        return null
    }

    // Returns true when a survey was injected. Trace: positions [3, 7], none shown yet, an active
    // survey whose template displays in the swiper (offset 1) → injected when surveySwipeCount is
    // 2; the next target is 7.
    suspend fun injectSurveyIfDue(): Boolean {
        // The lock is released in finally, so an exception in the lookup or dispatch does not
        // leave later swipes waiting.
        surveyMutex.lock(null)
        return try {
            // No target left (all positions used or none set) means no survey.
            val targetPosition = surveyIndexes.getOrNull(surveysShown) ?: return false
            val hour =
                Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

            val survey = LiveDataUtils.findActiveSurvey(surveys, hour) ?: return false
            // A survey that displays in the swiper is placed one swipe earlier than its target
            // position.
            val swipeOffset = if (survey.surveyTemplate.displaysInSwiper) 1 else 0
            if (targetPosition - swipeOffset != surveySwipeCount) return false

            // The position advances and the survey leaves the list, so each survey is injected at
            // most once.
            surveysShown++
            dispatchCommand(SwiperCommand.InjectSurvey(survey))
            surveys.remove(survey)
            true
        } finally {
            surveyMutex.unlock(null)
        }
    }

    // In effect VISIBLE when notes are on in both the flag and the config, the top card is a
    // member profile, and the member is a subscriber or a gold member; otherwise GONE. userHasNote
    // does not change the result.
    fun getNoteVisibility(): Int {
        val flipperEnabled = FeatureFlags.NotesEnabled.isEnabled()
        val notesEnabled = flipperEnabled && appConfiguration.notesEnabled.value
        val isViewingMember = currentSwiperItem?.type == InterstitialType.UserProfile
        val canLeaveNotes =
            AppBehaviorAccessor.appBehavior.isSubscriber() ||
                AppBehaviorAccessor.appBehavior.isGoldMember() ||
                !AppBehaviorAccessor.appBehavior.isSubscriber() &&
                AppBehaviorAccessor.appBehavior.isGoldMember()

        return if (notesEnabled && isViewingMember && canLeaveNotes && !userHasNote) {
            View.VISIBLE
        } else if (notesEnabled && isViewingMember && canLeaveNotes) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    // Uses the loaded card at most once: it is dropped after injection, and nothing happens while
    // shouldShowWarning is false.
    suspend fun injectSwlyAlcInterstitial() {
        val rateCard = swlyAlcRateCard ?: return
        if (swlyAlcRepository.shouldShowWarning()) {
            dispatchCommand(SwiperCommand.InjectSwlyAlcInterstitial(rateCard))
            swlyAlcRateCard = null
        }
    }

    // Opens another member by id. The own profile must load first; a failure there, or in the
    // other user's fetch, sends Error. The mode comes from the override, or for non-SWLY origins
    // the current mode. After loading, the note flag is set, the layout follows the override or
    // the user's received intent, and SingleUserLoaded is emitted.
    fun loadSingleUser(
        userId: String,
        searchModeOverride: SearchMode? = null,
    ) {
        viewModelScope.launch {
            val meRes =
                profileRepo
                    .fetchSelfUser()
            val selfUser: User? = meRes.data
            if (!meRes.isSuccessful || selfUser == null) {
                dispatchCommand(SwiperCommand.Error())
                return@launch
            }
            this@SwiperViewModel.selfUser = selfUser
            markSelfUserLoaded()

            // From SEE_WHO_LIKED_YOU only the override is used, so without one the user is fetched
            // with a null mode.
            val mode: SearchMode? =
                if (sourceOriginOverride == SourceOrigin.SEE_WHO_LIKED_YOU) {
                    searchModeOverride
                } else {
                    searchModeOverride ?: currentSearchModeFacade.currentSearchMode.value?.type
                }

            val userRes = profileRepo.fetchUser(userId, mode, includeInteractionHistory = true)
            val loadedOther: User? = userRes.data
            if (userRes.isSuccessful && loadedOther != null) {
                otherUser = loadedOther
                userHasNote = notesHelper.hasUserNoteReceived(otherUser)
                // Passing the sent intent makes a CONNECTIONS origin pick its layout with
                // updateLayoutId.
                callSetSearchMode(
                    searchMode = searchModeOverride
                        ?: SearchMode.fromIntent(loadedOther.interactionHistory?.receivedIntent),
                    fetchSwipeCard = true,
                    fetchReceivedIntent = otherUser.interactionHistory?.sentIntent,
                )

                // Same state form as singleUserRefresh, for the other user's card.
                updateState(
                    SwiperState.SingleUserLoaded(
                        otherUser,
                        false,
                        getLayoutVersion(),
                        getSpotlight(),
                        false,
                        notesSpotlightConfigRepository.isNotesAvailable(),
                        getSwipeButtonVisibility(),
                        isNotesFeatureEnabled(),
                        shouldShowNoteButton(),
                        isContextualMenuEnabled(),
                        shouldShowNotes(),
                        canShowGamePad(),
                        resolveSearchMode(),
                    ),
                )
            } else {
                dispatchCommand(SwiperCommand.Error())
            }
        }
    }

    // Unlike isGamePadVisible, this ignores the current card and also excludes the STANDOUTS and
    // ACCOUNT origins. It feeds the reactionsEnabled field.
    fun canShowGamePad(): Boolean =
        appConfiguration.gamePadEnabled().value &&
            !isConnection &&
            sourceOriginOverride != SourceOrigin.SWLY_ALC_INTERSTITIAL &&
            sourceOriginOverride != SourceOrigin.STANDOUTS &&
            sourceOriginOverride != SourceOrigin.ACCOUNT &&
            showGamePadOverride

    // The timestamp is reset before the command, so the gate controls how often the tooltip
    // appears again.
    suspend fun showPersonalizeTooltipIfNeeded() {
        if (!showPersonalizedToolTip.shouldShowTooltip()) return
        showPersonalizedToolTip.resetTooltipTimestamp()
        AnalyticsTracker.sendEventForUser(
            origin = "SwipeFragment",
            eventType = AnalyticsEvent.PERSONALIZE_TOOLTIP_DISPLAYED,
        )
        dispatchCommand(SwiperCommand.ShowPersonalizeTooltip)
    }

    // Needs both the contextual menu flag and notes enabled in the app behaviour.
    fun isContextualMenuEnabled(): Boolean =
        FeatureFlags.ContextualMenu.isEnabled() && AppBehaviorAccessor.appBehavior.notesEnabled

    // Nothing records that the modal was shown, so it is requested after every completed swipe
    // while these conditions hold and no modal is marked showing.
    suspend fun showCrossSellModalIfNeeded() {
        // we only show this modal if it is enabled on the config,
        // no modal is showing and we reach the allowed cap of swipes.
        if (appConfiguration.crossSellModalEnabled().value &&
            !modalIsShowing &&
            swipeCountManager.swipeCount.value >= (appConfiguration.crossSellSwipeCap().value)
        ) {
            dispatchCommand(SwiperCommand.ShowCrossSellModal)
        }
    }

    // Unlike getBoostTimeRemainingMs, this ignores the boost duration.
    fun getBoostTimeRemaining(): Long = memberManager.balancesFlow.value.boostTimeRemaining

    // Called after each published page and each registered swipe. The card is offered only when
    // the facade says it is visible and a boost level is known.
    suspend fun showPowerBoostCardIfVisible() {
        if (powerBoostVisibleFacade.isVisible()) {
            val powerBoost =
                getPowerBoostSwiperModel.getBoostLevel() ?: return
            dispatchCommand(
                SwiperCommand.ShowPowerBoostCard(
                    powerBoost = powerBoost,
                    boostTimeRemaining = powerBoostVisibleFacade.getTimeRemaining(),
                ),
            )
        }
    }

    // Any stored rewind value, even one that loadSavedUser cannot parse, enables rewind.
    fun hasStoredPreference(): Boolean = prefs.getRewindUser() != null

    // Checked after every registered swipe; the event is tracked only when the drawer command is
    // sent.
    suspend fun showPriorityLikesDrawerIfVisible() {
        if (!priorityLikesDrawerVisible.isDrawerVisible()) return
        AnalyticsTracker.sendEventForUser(
            origin = "SwipeFragment",
            eventType = AnalyticsEvent.PRIORITY_LIKES_DRAWER_DISPLAYED,
        )
        dispatchCommand(SwiperCommand.ShowPriorityLikesDrawer)
    }

    // Rewind is visible when rewind is enabled, the member has more than 4 rewinds counted or the
    // rewind feature, this is not a single-user view, the card is not a default interstitial (or
    // ads allow rewind), the social tutorial is GONE, and, with notes on, the card has no note.
    // Otherwise it is INVISIBLE.
    fun getTutorialVisibility(): Int =
        if (appConfiguration.rewindEnabled().value == true &&
            (prefs.getRewindCounter() > 4 || memberManager.isFeatureEnabled(MemberFeature.Rewind)) &&
            !isSingleUser &&
            (currentSwiperItem?.type != InterstitialType.InterstitialTypeDefault ||
                AppBehaviorAccessor.appBehavior.shouldShowRewindOnAd) &&
            state.value.swiperTutorialVisible == View.GONE &&
            (!userHasNote && AppBehaviorAccessor.appBehavior.notesEnabled ||
                !AppBehaviorAccessor.appBehavior.notesEnabled)
        ) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

    // Zero or a negative end time removes the timer. A running timer clears the SWLY ALC card, its
    // stored state and its load job, so the two offers are not shown together.
    suspend fun updateRateCardDiscountTimer() {
        val discountTimerEndAt =
            getRateCardDiscountTimerEndAt.getEndAt().toLong()
        if (discountTimerEndAt <= 0L) {
            dispatchCommand(SwiperCommand.RemoveRateCardDiscountTimer)
            return
        }

        swlyAlcRepository.clearSwlyAlc()
        swlyAlcRateCard = null
        swlyAlcJob?.cancel()
        swlyAlcJob = null

        dispatchCommand(
            SwiperCommand.ShowRateCardDiscountTimer(endTimeMillis = discountTimerEndAt),
        )
    }

    // region constants

    suspend fun refreshSelfUser() {
        // The Elvis branch runs only when the fetch fails or has no data. The let block returns a
        // non-null Unit, so a success never also dispatches Error.
        profileRepo
            .fetchSelfUser()
            .takeIf { it.isSuccessful }
            ?.data
            ?.let {
                updateSelfUser(it)
                updateVoicePromptState()
                onSelfUserRefreshed()
            } ?: dispatchCommand(SwiperCommand.Error())
    }

    // The SWLY popup needs three SWLY flags and no InterestReceived feature. After at least a day
    // since the stored timestamp, the presentation count is reset. It shows only at exactly 8
    // swipes with fewer than 3 presentations, and only when never shown or at least a day has
    // passed. Nothing here updates the timestamp or the count.
    fun showSwlyPopupIfEligible() {
        viewModelScope.launch {
            if (appConfiguration.swlyEnabled.value && appConfiguration.swlyInterstitialsEnabled.value && FeatureFlags.SWLYSwiperInterstitialsEnabled.isEnabled()) {
                if (memberManager.isFeatureEnabled(MemberFeature.InterestReceived)) return@launch

                // A stored timestamp of 0 means never shown and gives a zero interval without
                // calling daysSince.
                val interval = if (prefs.getSwlyPopupTimeStamp() == 0L) 0 else InterstitialManager.daysSince(prefs.getSwlyPopupTimeStamp())
                if (interval > 0 && prefs.getSwlyPopupTimeStamp() != 0L) prefs.setSwlyPopupPresentationCount(0)
                val daysInterval = if (prefs.getSwlyPopupTimeStamp() == 0L) 0 else InterstitialManager.daysSince(prefs.getSwlyPopupTimeStamp())
                // Example: swipe count 8, 1 presentation, last shown 2 days ago → shown; swipe
                // count 9 → not shown that swipe.
                val canShow =
                    swipeCountManager.swipeCount.value == 8 &&
                        prefs.getSwlyPopupPresentationCount() < 3 &&
                        (prefs.getSwlyPopupTimeStamp() == 0L || daysInterval >= 1)
                if (canShow) {
                    // Never shown passes the stored 0; otherwise 48 hours before the stored time
                    // is used as the last-viewed point.
                    val timestamp =
                        if (prefs.getSwlyPopupTimeStamp() == 0L) {
                            prefs.getSwlyPopupTimeStamp()
                        } else {
                            val desiredOffset = prefs.getSwlyPopupTimeStamp() - 48.hours.inWholeMilliseconds
                            desiredOffset
                        }
                    // Up to 3 pending received users from the first page. A null response or null
                    // data sends no popup.
                    val users =
                        interactionsRepo.fetchPopularUsers(
                            matchType = "ReceivedPending",
                            lastViewedTimeStamp = timestamp,
                            maxResults = 3,
                            pageIndex = 0,
                            pageSize = 3,
                            pageOffset = 0,
                        )
                    users?.data?.let { dispatchCommand(SwiperCommand.ShowSWLYPopup(it)) }
                }
            }
        }
    }

    // region Requests calls follow:
    fun isVoicePromptsEmpty(): Boolean = selfUser.userPrompts?.editUserVoicePromptResponse.isNullOrEmpty()

    // Trace: supported [Dating, Social] and new [Dating, Social] give two entries per value, so
    // nothing happens. New [Dating] leaves Social's value with one entry, so the supported list
    // becomes [Dating] and users are fetched again.
    suspend fun updateSearchModes(newModes: List<SearchMode>) {
        // Group all modes by their effective search value and stop
        // when no search value belongs to a single mode
        val duplicateCheck =
            (currentSearchModeFacade.supportedSearchModes + newModes).groupBy {
                it.effectiveSearchValue(
                    dramerenFeatureProvider,
                    _isDramerenModeSelected.value,
                )
            }
        val modeToDisplay = duplicateCheck.filter { it.value.count() == 1 }
        if (modeToDisplay.isEmpty()) {
            return
        }

        // The running fetch is cancelled and joined before the list changes, so it cannot read a
        // half-updated list.
        fetchUsersJob?.cancelAndJoin()
        currentSearchModeFacade.supportedSearchModes.clear()
        currentSearchModeFacade.supportedSearchModes.addAll(newModes)
        fetchUsers()
    }

    fun hideModal() {
        modalIsShowing = false
    }

    // Needs notes enabled in config and flag, and a note from the current card's user.
    fun shouldShowNotes(): Boolean =
        appConfiguration.notesEnabled.value &&
            FeatureFlags.NotesEnabled.isEnabled() &&
            userHasNote

    fun getMessageOriginType(): MessageOriginType =
        when {
            dramerenFeatureProvider.isAnyDramerenEnabled() && _isDramerenModeSelected.value == true -> MessageOriginType.SwiperDramerenMode // eligible and in mode
            dramerenFeatureProvider.isAnyDramerenEnabled() -> MessageOriginType.SwiperDramerenForYou // eligible but not in mode ("For You")
            else -> MessageOriginType.Swiper // ineligible
        }

    // Sends the tap event, then opens the swiper settings on the locked dating option.
    suspend fun openLockedDatingSettings() {
        eventTrackingManager.trackEvent(AnalyticsEventBuilder().setName("ENABLE_LOCKED_DATING_MODE_TAPPED").build())
        dispatchCommand(SwiperCommand.OpenSwiperSettingsActivity(shouldLaunchLockedDating = true))
    }

    // Example: tooltip swipe count 10, 2 hints shown, a member profile on top, swipe buttons
    // visible → true; count 11 → false.
    fun canShowSwipeHint(): Boolean =
        swipeCountManager.galteRexTooltipSwipeCount % SWIPE_DOUBLE_TAP_TOOLTIP_FREQUENCY == 0 &&
            prefs.getGalteRexTooltipCount() < 5 &&
            currentSwiperItem?.type == InterstitialType.UserProfile &&
            getSwipeButtonVisibility() == View.VISIBLE

    // VISIBLE when a card is on top, the buttons are enabled, and this is not spotlight. With no
    // card on top, it also needs no note. In spotlight it is always VISIBLE. Otherwise GONE.
    fun getSwipeButtonVisibility(): Int =
        when {
            currentSwiperItem != null && appConfiguration.swipeButtonsEnabled.value && !isSpotlight -> {
                View.VISIBLE
            }

            currentSwiperItem !is SwiperUserItem && appConfiguration.swipeButtonsEnabled.value && !isSpotlight && !userHasNote -> {
                View.VISIBLE
            }

            isSpotlight -> {
                View.VISIBLE
            }

            else -> {
                View.GONE
            }
        }

    // Social Mode: Reveal swipe tutorial card while user is in social mode
    fun getSocialTutorialVisibility(): Int =
        if (!prefs.isAlreadyShownSwiperSocialTutorial() &&
            appConfiguration.searchModeValue.value == SearchMode.Social.searchValue
        ) {
            // The viewed event is sent once per view model, however often the visibility is
            // computed.
            if (!hasSentTutorialViewedEvent) {
                eventTrackingManager.trackEventName("SOCIAL_PROFILE_V2_SWIPE_TUTORIAL_VIEWED")
                hasSentTutorialViewedEvent = true
            }
            View.VISIBLE
        } else {
            View.GONE
        }

    // The user on the card now shown, or null when the top card is not a user's profile.
    private fun getDisplayedUser(): User? = (currentSwiperItem as? SwiperUserItem)?.user

    // Sends the report with id, type and details. No command follows, so the screen gets no
    // success or failure here.
    private suspend fun submitReport(userId: String, trackingId: String, details: String, reportType: Int) {
        interactionsRepo.reportUser(userId, reportType, details)
    }

    // A new top card: the previous card decides whether we come from an ad (the new one when there
    // was none). The note flag and button fields are recomputed, and a copied state is emitted
    // only when the gamepad visibility changed or the previous card was an ad.
    fun onSwiperItemChanged(swiperItem: InterstitialCallbacks?) {
        val isFromAdsOrInterstitial = (currentSwiperItem ?: swiperItem)?.type == InterstitialType.Ad
        currentSwiperItem = swiperItem
        val currentState = state.value

        // Computed after currentSwiperItem is replaced, so it reflects the new card.
        val isGamePadVisible = isGamePadVisible()
        userHasNote =
            if (currentSwiperItem?.type == InterstitialType.UserProfile) {
                // Treats every UserProfile item as a SwiperUserItem; any other class with that
                // type throws here.
                val user = (currentSwiperItem as SwiperUserItem).user
                notesHelper.hasUserNoteReceived(user)
            } else {
                false
            }
        if (userHasNote) {
            AnalyticsTracker.trackScreenView(userIdProvider.getUserId(), "SwiperNotesDecorationDisplayed")
        }
        val noteVisibility = getNoteVisibility()
        // These assignments change the current state object in place. Collectors get a new
        // emission only through copyStateWithFlags below.
        currentState.sendNoteButtonVisibility = noteVisibility
        val contextualNotesButtonEnabled = shouldShowNoteButton()
        currentState.contextualNotesButtonEnabled = contextualNotesButtonEnabled
        val regularGamepadVisibility = isContextualMenuEnabled()
        currentState.regularGamePadVisibility = regularGamepadVisibility
        val shouldShowNotesDecoration = shouldShowNotes()
        currentState.userHasNotes = shouldShowNotesDecoration

        // Example: gamepad already shown as visible, still visible, previous card a profile → no
        // new emission. Coming from an ad → a copy is emitted and the rewind fields are
        // recomputed.
        if (currentState.buttonVisibility == isGamePadVisible && !isFromAdsOrInterstitial) {
            return
        } else {
            copyStateWithFlags(
                swiperState = currentState,
                isGamepadVisible = isGamePadVisible,
                previousItemWasAd = isFromAdsOrInterstitial,
                showAdvancedFilters = state.value.showAdvancedFilters,
            )
        }
    }

    // endregion

    override suspend fun handleAction(action: MviAction) {
        // Every screen action is handled here inside the suspend call, so long work is launched in
        // its own coroutine when it should not delay the next action.
        when (action) {
            is SwiperAction.CloseTapped -> closeSwiper()
            is SwiperAction.BackToTopTapped -> scrollToTop()
            is SwiperAction.PresentSwiperItem -> onSwiperItemChanged(action.swiperItem)

            is SwiperAction.SupportedSearchModesUpdated -> updateSearchModes(
                action.searchModes
            )

            is SwiperAction.Prefetch -> fetchUsers(action.lastUserId, prefetch = true)
            is SwiperAction.AddYourOwnPrompt -> showAddYourOwnPrompt()

            is SwiperAction.NoteTapped -> {
                // Uses the top card's user, since the tap carries none.
                handleModerationAndUser()
            }
            
            is SwiperAction.UnpauseUserTapped -> unpauseAccount()

            is SwiperAction.NoTapped -> handleDecision(SwipeDecision.NO, getDisplayedUser())
            is SwiperAction.YesTapped -> handleDecision(SwipeDecision.YES, getDisplayedUser())
            is SwiperAction.NotesTapped -> {
                eventTrackingManager.trackEvent(AnalyticsEventBuilder().setName("NOTES_BUTTON_CLICKED").build())

                handleModerationAndUser(action.user)
            }
            is SwiperAction.CrossSellModalDismissed -> {
                hideModal()
            }

            // User profile interactions
            is SwiperAction.PhotoTapped -> onProfilePhotoTapped(action.photoUrl)
            is SwiperAction.StickerTapped -> openStickerDetails(
                user = action.user,
                me = selfUser,
            )

            is SwiperAction.PlayPrompt -> playVoicePrompt(SwiperCommand.PlayVoicePrompt(action.source, action.startPosition, action.onComplete))
            is SwiperAction.PausePrompt -> pauseVoicePrompt()
            is SwiperAction.ResetVoicePrompt -> dispatchCommand(SwiperCommand.ResetVoicePrompt)
            is SwiperAction.BlockTapped -> showBlockConfirmation(action.user)
            is SwiperAction.ConfirmBlockTapped -> blockUserById(action.userId)
            is SwiperAction.ReportTapped -> reportUser(action.user)

            is SwiperAction.ReportConfirmed -> submitReport(
                userId = action.userId,
                trackingId = action.trackingId,
                details = action.reportedMessage,
                reportType = action.reportType,
            )

            is SwiperAction.BoostTapped -> handleBoostButton(
                skipDialog = false,
                source = BoostInitiaionSource.SWIPE,
            )
            is SwiperAction.BoostTappedFromPeak -> startBoostFlow(BoostInitiaionSource.PEAK_TIME)
            is SwiperAction.GrantedBoostTapped -> {
                handleBoostButton(
                    skipDialog = true,
                    source = action.source,
                )
            }
            is SwiperAction.DecisionFinalized -> onDecisionFinalized(action)
            is SwiperAction.NoteSent -> {
                swipeCountManager.incrementSwipeLikeCounts()
                swipedUsers.add(action.userId)
            }

            is SwiperAction.OutOfUsers -> {
                // Example: upsell allowed, 1 slowdown left, reset time still ahead → return
                // without loading more. 3 left, or the reset time has passed → Loading and a new
                // fetch.
                val remainingSlowdowns = remainingCountSlowdown
                val nextUpsellDate = datingDetails?.resetsAtDateTimeOffset
                val currentDate = Calendar.getInstance().time

                // If the remaining slowdowns is <= 2 then don't continue below since we don't
                // want to call into J2 and continue showing the upsell
                val showUpsell = canShowUpsellForNonMembers &&
                    (remainingSlowdowns != null && remainingSlowdowns <= 2) &&
                    nextUpsellDate != null && !(currentDate.after(nextUpsellDate))

                // Returning here leaves the current state as it is.
                if (showUpsell) return

                // Loading is shown before the fetch, so an already running fetch (ignored without
                // restartFetch) still leaves Loading on screen.
                updateState(SwiperState.Loading(state.value.showAdvancedFilters))

                // With the drameren feature on, the next batch is fetched without the refresh
                // flag; with it off, the fetch is a refresh.
                if (dramerenFeatureProvider.isAnyDramerenEnabled()) {
                    fetchUsers(action.lastUserId, prefetch = false)
                } else {
                    fetchUsers(action.lastUserId, prefetch = false, restartFetch = true)
                }
            }
            is SwiperAction.SwipeCompleted -> handleSwipeCompleted(action)
            is SwiperAction.RequestPushPermission -> dispatchCommand(SwiperCommand.RequestPushPermission)
            is SwiperAction.RewindTapped -> onRewindClicked()
            is SwiperAction.SuperLikeTapped -> handleDecision(SwipeDecision.SUPER, getDisplayedUser())
            is SwiperAction.SuperLikeTappedWithUser -> handleDecision(
                SwipeDecision.SUPER,
                action.user,
            )

            is SwiperAction.AdvancedFilterSelected -> applyAdvancedFilterFacade.applyFilter(action.selectedIndex)
            is SwiperAction.UpdateSelf -> refreshSelfProfile()

            is SwiperAction.ViewPaused -> cancelBoostChanges()
            is SwiperAction.ViewResumed -> refreshSurveyCounters()

            // Rate Card Discount Timer
            is SwiperAction.RateCardDiscountTimerTapped -> {
                eventTrackingManager.trackEvent(AnalyticsEventBuilder().setName("RATE_CARD_DISCOUNT_TIMER_TAPPED").build())

                // Without a cached timer the tap is tracked but nothing else happens.
                val timerResult = rateCardDiscountTimerRepository.getCachedTimer() ?: return
                rateCardRepository.applyDiscountTimer(
                    timerResult.endTimestamp,
                    timerResult.discountPercentage,
                    timerResult.discount,
                )

                dispatchCommand(
                    SwiperCommand.LaunchDiscountRateCard(
                        rateCard = timerResult.discount.rateCard,
                        promoCode = timerResult.discount.promoCode,
                        endTimestamp = timerResult.endTimestamp,
                        discountPercentage = timerResult.discountPercentage,
                    )
                )
            }

            is SwiperAction.RateCardDiscountTimerFinished -> {
                rateCardDiscountTimerRepository.clearCache()
                dispatchCommand(SwiperCommand.RemoveRateCardDiscountTimer)
            }

            // Social / Interstitial
            is SwiperAction.InterstitialDismissed -> showSocialInterstitial(action.type)
            is SwiperAction.AddCurrentInterestTapped -> {
                AnalyticsTracker.sendEventForUser("SwipeFragment", if (action.isFromBlurredView) AnalyticsEvent.BLURRED_CURRENTLY_INTO_CTA_TAPPED else AnalyticsEvent.CURRENTLY_INTO_ADD_TAPPED)

                fetchDordaRiaAndLaunch(isFromChallenge = action.isFromChallenge, isFromBlurredView = action.isFromBlurredView)
            }
            is SwiperAction.BlurredDordaRiaViewed -> {
                AnalyticsTracker.sendEventForUser("SwipeFragment", AnalyticsEvent.BLURRED_CURRENTLY_INTO_VIEWED)
            }
            is SwiperAction.InterstitialShown -> onInterstitialDismissed(action.type)

            is SwiperAction.PersonalizeTooltipTapped -> {
                AnalyticsTracker.sendEventForUser("SwipeFragment", AnalyticsEvent.PERSONALIZE_TOOLTIP_TAPPED)

                toggleAdvancedFilters()
            }

            is SwiperAction.SwiperSettingsTapped -> {
                AnalyticsTracker.sendEventForUser("SwipeFragment", AnalyticsEvent.PREFERENCES_TAPPED)

                toggleAdvancedFilters()
            }

            is SwiperAction.PreferencesTappedFromAdvancedFilter -> {
                // Navigate to Swiper Settings
                AnalyticsTracker.sendEventForUser("SwipeFragment", AnalyticsEvent.ADVANCED_FILTER_PREFERENCES_TAPPED)

                dispatchCommand(SwiperCommand.OpenSwiperSettingsActivity())
            }

            is SwiperAction.SearchPreferencesUpdated -> {
                // The results are marked stale either way. With executeSearch the state is
                // refreshed and the stack fetched without restarting a running fetch.
                invalidateSearchModeResults = true
                if (action.executeSearch) {
                    refreshState(true)
                    fetchUsers()
                }
            }

            // Search Mode Actions
            is SwiperAction.ToggleStateSelected -> {
                // A type missing from the toggle states gives null, which saveSearchMode ignores.
                val toggleState = currentSearchModeFacade.allToggleStates.value.firstOrNull {
                    it.type == action.type
                }
                saveSearchMode(toggleState)
            }
            is SwiperAction.EnableCurrentToggle -> openLockedDatingSettings()

            // Currently Into Actions
            is SwiperAction.LaunchDordaRiaBottomSheet -> showDordaRiaSheet(action.currentInterest)

            is SwiperAction.OnLaunchInterstitialsFinished -> {
                observeBoostChanges()
            }
            
            is SwiperAction.RevealDatingIntentSelected -> dispatchCommand(SwiperCommand.RevealUserDatingIntents)

            is SwiperAction.RevealDatingIntentTapped -> dispatchCommand(SwiperCommand.ShowDatingIntentPopup)
            is SwiperAction.ReturnedFromNotesInterstitial -> {
                handleModerationAndUser(action.user)
            }
            is SwiperAction.ProceedToHandleNotes -> processCurrentUser(action.currentUser)
            is SwiperAction.SocialProfileExpandPhotoIconTapped -> {
                onProfilePhotoTapped(
                    url = action.socialProfilePhotoUrl,
                )
            }
            is SwiperAction.DisplayChallengeCompleteBottomSheet -> {
                dispatchCommand(SwiperCommand.DisplayChallengeCompleteBottomSheet(action.challengeCompleteResult))
            }

            // Power Boost Actions
            is SwiperAction.ActivatePowerBoostTapped -> {
                // One boost leads to the rate card. Many boosts start a level-2 boost and dismiss
                // the card. Any other level, or none, does nothing.
                val boostType = getPowerBoostSwiperModel.getBoostLevel()
                if (boostType == BoostType.OneBoost) {
                    dispatchCommand(SwiperCommand.ShowRateCardFromPowerBoostCard)
                    AnalyticsTracker.sendEventForUser("SwipeFragment", AnalyticsEvent.POWER_BOOST_SWIPER_CARD_SINGLE_BOOST_TAPPED)
                } else if (boostType == BoostType.ManyBoost) {
                    powerBoostVisibleFacade.onPowerBoostActivated()
                    AnalyticsTracker.sendEventForUser("SwipeFragment", AnalyticsEvent.POWER_BOOST_SWIPER_CARD_MANY_BOOST_TAPPED)

                    memberManager.startBoost(
                        source = BoostInitiaionSource.MAIN,
                        consumptionCount = POWER_BOOST_LEVEL_2
                    )
                    dispatchCommand(SwiperCommand.DismissPowerBoostCard)
                }
            }
            
            is SwiperAction.BoostPurchasedFromPowerBoostCard -> {
                // The boost starts only when the new balance covers POWER_BOOST_LEVEL_2; otherwise
                // the card stays.
                val boostCount = memberManager.balancesFlow.value.boost
                if (boostCount >= POWER_BOOST_LEVEL_2) {
                    powerBoostVisibleFacade.onPowerBoostActivated()
                    memberManager.startBoost(
                        source = BoostInitiaionSource.MAIN,
                        consumptionCount = POWER_BOOST_LEVEL_2,
                    )
                    dispatchCommand(SwiperCommand.DismissPowerBoostCard)
                }
            }
            
            is SwiperAction.DismissPowerBoostTapped -> {
                // Deferring lets the facade hold the card back before it is dismissed.
                powerBoostVisibleFacade.setCardDeferred(defer = true)
                dispatchCommand(SwiperCommand.DismissPowerBoostCard)
            }

            /**
             * Social Profile V2 Swipe Tutorial Actions
             */

            is SwiperAction.SwipeTutorialDismissed -> {
                eventTrackingManager.trackEventName("SOCIAL_PROFILE_V2_SWIPE_TUTORIAL_DISMISSED")
            }

            /**
             * Drameren Mode Events
             */

            is SwiperAction.DramerenModeDropdownTapped -> {
                eventTrackingManager.trackEventName("DRAMEREN_MODE_DROPDOWN_TAPPED")
            }

            is SwiperAction.DramerenModeDrawerDisplayed -> {
                eventTrackingManager.trackEventName("DRAMEREN_MODE_DRAWER_DISPLAYED")
            }

            is SwiperAction.DramerenModeOptionSelected -> {
                //Analytics
                val eventBuilder = AnalyticsEventBuilder()
                    .setName("DRAMEREN_MODE_SEARCH_TOGGLE_TAPPED")
                eventTrackingManager.trackEvent(
                    eventBuilder.setParams(
                        mapOf(
                            "searchToggleSelection" to
                                    if (action.isDramerenMode) "dramerenMode" else "forYou"
                        )
                    ).build()
                )

                //Launch the Drameren hub if Drameren Mode is selected while not active
                if (action.isDramerenMode && !isDramerenModeActiveStatus) {
                    // Picking drameren mode while it is not active only opens the hub: the
                    // selection is not stored, persisted or refetched. The analytics event above
                    // has already been sent.
                    dispatchCommand(SwiperCommand.LaunchDramerenHub)
                    return
                }

                //Update ViewModel state
                _isDramerenModeSelected.value = action.isDramerenMode

                //Update Background
                dispatchCommand(
                    SwiperCommand.RefreshDramerenModeBackground(action.isDramerenMode)
                )

                //Persist the selection
                userSettingsManager.saveSetting(
                    SettingKey.LastKnownDramerenModeSelected.key,
                    action.isDramerenMode,
                )
                // The choice goes to both stores, then the fetch restarts with the new effective
                // search value.
                prefs.setLastKnownDramerenModeSelected(action.isDramerenMode)

                //Refresh J2 Call
                fetchUsers(restartFetch = true)
            }
        }
    }


    // Starts the stack fetch job: it loads the self user, evaluates drameren, sets voice prompt
    // and layout, clears caches after foregrounding, selects a mode and stops on a locked toggle.
    // Outside a drameren prefetch it also syncs the push user and applies invalidation. Then it
    // stops on a paused profile or the profile-quality gate, fetches the primary mode and the
    // hot-cache modes, and finishes with onUsersFetched.
    fun fetchUsers(
        userId: String? = null,
        prefetch: Boolean = false,
        newSearchModeState: SearchModeState? = null,
        restartFetch: Boolean = false,
        isStackSwitch: Boolean = false,
    ) {
        // A running fetch wins over a non-restart call. That call's arguments, including a new
        // search mode, are dropped.
        if (!restartFetch && fetchUsersJob?.isActive == true) {
            return
        }

        if (restartFetch) {
            fetchUsersJob?.cancel()
        }

        // A prefetch never starts the first-cards trace, and an existing trace keeps running.
        if (!prefetch && swiperFirstCardsTrace == null) {
            swiperFirstCardsTrace =
                performanceTracer
                    .startTrace(TraceName.SwiperFirstCards)
                    .also { it.applyPhoenixAttributes(phoenixFeatureProvider, prefs) }
        }

        // The job is replaced even when the old one was cancelled, so isActive checks inside refer
        // to this launch.
        fetchUsersJob =
            viewModelScope.launch {
                // The || returns from the launch after sending Error when no self user could be
                // loaded.
                loadSelfUser(prefetch) || return@launch dispatchCommand(SwiperCommand.Error())

                // Evaluated on every fetch, so drameren status changes are picked up each time the
                // stack loads.
                observeDramerenMode()

                loadInitialState()

                // After the app is foregrounded, all cached pages, cursors and survey counters
                // start again, and the flag is cleared so this happens once.
                if (prefs.isAppForegrounded()) {
                    mostRecentSearchModeResults.clear()
                    searchCursor.clear()
                    surveySwipeCount = 0
                    surveysShown = 0
                    prefs.setAppForegrounded(false)
                }

                // Non-null only when a new mode was requested and selected. That value later
                // triggers Loading, cursor clearing and the snackbar.
                val selectedSearchModeState =
                    currentSearchModeFacade.selectSearchMode(newSearchModeState?.type) {
                        setSearchModeWithDefaults(it)
                    }
                // The layout is set again for the current mode, or the default when none is set.
                setSearchModeWithDefaults(currentSearchModeFacade.currentSearchMode.value?.type ?: SearchMode.getDefault())
                // Checked after the suspending steps, so a fetch cancelled by a restart stops
                // before touching state.
                if (!isActive) return@launch

                // A locked toggle shows its locked state and loads no users.
                if (selectedSearchModeState?.locked == true) {
                    updateState(
                        SwiperState.LockedToggleType(
                            selectedSearchModeState.type,
                            getSwiperLayoutType(),
                            hasMemberAccess(),
                            getBoostTimeRemainingMs(),
                            getBoostTimeRemaining(),
                            isAdvancedFiltersShown(),
                        ),
                    )

                    // Bail out. No point in showing a locked toggle state and immediately overriding it w/ the same state.
                    return@launch
                }

                // With drameren enabled, a prefetch leaves the pending users and the current stack state untouched
                if (!(dramerenFeatureProvider.isAnyDramerenEnabled() && prefetch)) {
                    // Skipped during a drameren prefetch, so a pending push user's mode is not
                    // recomputed then.
                    syncPushNotificationUser()
                    if (!isActive) return@launch

                    if (invalidateSearchModeResults) {
                        mostRecentSearchModeResults.clear()
                    }

                    // A newly selected mode or invalidated results reset the visible stack to
                    // Loading and restart paging.
                    if (selectedSearchModeState != null || invalidateSearchModeResults) {
                        updateState(SwiperState.Loading(state.value.showAdvancedFilters))
                        searchCursor.clear()
                    }

                    // The flag is cleared only inside this block, so an invalidation seen during a
                    // drameren prefetch stays pending for the next full fetch.
                    invalidateSearchModeResults = false
                }

                // The current mode comes first; getUsersForSwiper2 publishes only index 0.
                val searchModePrimary = currentSearchModeFacade.currentSearchMode.value?.type ?: SearchMode.getDefault()
                // Trace: primary Dating, toggles Dating and unlocked Social, drameren off, no
                // cached Social page → [Dating, Social]. With drameren on, Social is excluded →
                // [Dating]. A prefetch → [Dating] only.
                val pageSearchModes =
                    ArrayList<SearchMode>().apply {
                        add(searchModePrimary)
                        if (!prefetch) {
                            addAll(
                                currentSearchModeFacade
                                    .allToggleStates
                                    .value
                                    .filterNot { it.locked }
                                    .map { it.type }
                                    .filter { it != searchModePrimary }
                                    .filterNot { dramerenFeatureProvider.isAnyDramerenEnabled() && it == SearchMode.Social }
                                    .filter { searchModeType ->
                                        // only HOT CACHE fetch search modes that aren't current/primary AND don't have active results
                                        val effectiveSearchValue =
                                            searchModeType.effectiveSearchValue(
                                                dramerenFeatureProvider,
                                                _isDramerenModeSelected.value,
                                            )
                                        // Results are keyed by the effective search value, which
                                        // depends on the drameren selection, so one mode can hold
                                        // two cache entries.
                                        mostRecentSearchModeResults[effectiveSearchValue] == null
                                    },
                            )
                        }
                    }

                // A hidden profile shows the paused screen and loads no users.
                val visibility = appConfiguration.profileVisibility()
                if (visibility.value == ProfileVisibility.Hidden) {
                    if (featureFlagHelper.isTrackingEnabled()) {
                        AnalyticsTracker.trackEvent(tag, AnalyticsEvent.USER_SEES_STACK_PROFILE_HIDDEN)
                    }
                    updateState(
                        SwiperState.PausedUser(isAdvancedFiltersShown()),
                    )
                    return@launch
                }

                // When the profile is eligible and not all quality steps are done, the quality
                // screen replaces the stack and the session is recorded.
                if (isProfileQualityGatePassed()) {
                    profileQualityFacade.onSessionViewed()
                    updateState(SwiperState.ProfileQuality())
                    return@launch
                }

                // The modes are fetched one after another, and a cancellation between them stops
                // the rest.
                for (indexedSearchMode in pageSearchModes.withIndex()) {
                    if (isActive) {
                        val isPrimaryCall = indexedSearchMode.index == 0

                        // Show the snackbar when the search mode changed or the stack was switched
                        val shouldShowSnackbar = (selectedSearchModeState != null) || isStackSwitch

                        // Positional arguments: isPrimaryCall is publishToUi and
                        // shouldShowSnackbar is isNewToggle.
                        getUsersForSwiper2(
                            indexedSearchMode.value,
                            isPrimaryCall,
                            shouldShowSnackbar,
                            prefetch,
                        )
                    }
                }

                // Runs after all modes, including after a cancellation that skipped them.
                onUsersFetched(prefetch)
            }
    }

    suspend fun pauseVoicePrompt() {
        dispatchCommand(SwiperCommand.PauseVoicePrompt)
    }

    suspend fun playVoicePrompt(prompt: SwiperCommand.PlayVoicePrompt) {
        dispatchCommand(prompt)
    }

    // Members the view model's own code calls under these names (written from their callers).

    /** The layout id the swiper shows, as updateLayoutVersion/updateLayoutForSearchMode set it. */
    private fun getLayoutVersion(): Int = currentLayoutId.value

    /** Notes are on in the config and behind their feature flag (whatever the member's plan). */
    private fun isNotesFeatureEnabled(): Boolean =
        appConfiguration.notesEnabled.value && FeatureFlags.NotesEnabled.isEnabled()

    private fun setSwlyAlcRateCard(rateCard: RateCard?) {
        swlyAlcRateCard = rateCard
    }

    /**
     * A filter set the facade published (a pill switched on or off): the pills are reloaded, the
     * filter bar follows the set's visibility, and the stack is fetched again without the cached
     * results.
     */
    private suspend fun applyAdvancedFilter(filters: AdvancedFiltersModel) {
        dispatchCommand(LoadAdvancedFilters(filters.filters, true))
        if (filters.isVisible != state.value.showAdvancedFilters) {
            copyStateWithFlags(state.value, state.value.buttonVisibility, false, filters.isVisible)
        }
        reloadSwiperUsers(invalidateResults = true)
    }

    /** An app-use intent answer of Social only (as User.isSocialOnly reads it). */
    private fun isSocialAnswer(response: ProfileAttributeSelectionView): Boolean =
        response.value == IntentionType.Social.value

    /**
     * The rewind button follows the stored rewind user (hasStoredPreference); after a rewind the
     * user is cleared, so the refreshed state shows it unavailable.
     */
    private fun updateRewindAvailability(available: Boolean) {
        if (available != state.value.rewindEnabled) {
            refreshState(true)
        }
    }

    /**
     * After a registered swipe the member's balances are read again (a like or super like may have
     * used one); once they are in, the state follows them (onMemberInfoLoaded).
     */
    private suspend fun refreshAfterSwipe() {
        memberManager.refreshMemberInfo()?.join()
        onMemberInfoLoaded(memberManager.balancesFlow.value)
    }

    /** The self user opened as a single card: shown as passed, then refreshed from the server. */
    private suspend fun syncSelfUserState() {
        markSelfUserLoaded()
        singleUserRefresh()
        refreshSelfUser()
    }

    /** A fetched self user (refreshSelfProfile): its voice prompt flag is set and it is cached. */
    private fun onSelfUserFetched() {
        updateVoicePromptState()
        markSelfUserLoaded()
    }

    /** A refreshed self user (refreshSelfUser): cached, and the state's self-user flags follow it. */
    private fun onSelfUserRefreshed() {
        markSelfUserLoaded()
        refreshState(true)
    }

    /** Keeps the loaded self user as JSON, read back by getCachedSelfUser. */
    private fun markSelfUserLoaded() {
        prefs.cachedSelfUserJson = Json.encodeToString(User.serializer(), selfUser)
    }

    /**
     * With the self user loaded for the stack: its voice prompt flag and the configured layout are
     * set before the search mode is applied.
     */
    private fun loadInitialState() {
        updateVoicePromptState()
        updateLayoutVersion()
    }

    /**
     * A boost session started or ended: the boost button and timer follow the balances, and an
     * ended session offers its summary (showBoostSessionSummary checks whether one is due).
     */
    private fun onBoostSessionChanged(isBoosted: Boolean) {
        refreshState(true)
        if (!isBoosted) {
            showBoostSessionSummary()
        }
    }

    private fun getSpotlight(): Boolean = isSpotlight

    private fun isSameUser(user: User, other: User): Boolean = user.id == other.id

    /** After a fetch: stale results (filters the member can't use) are dropped, and the other drameren selection is hot-cached. */
    private suspend fun onUsersFetched(prefetch: Boolean) {
        invalidateStaleSearchResults()
        prefetchDramerenResults(prefetch)
    }

    /** The cached search result with the rewound user back at the front of its users. */
    private fun updateMostRecentResponse(response: ApiResponse<SearchResult>, user: User): ApiResponse<SearchResult> =
        response.copy(
            data = response.data?.let { result ->
                result.copy(users = listOf(user) + result.users.orEmpty().filterNot { isSameUser(user, it) })
            },
        )

    private fun updateSelfUser(user: User) {
        selfUser = user
    }

    /** Applies a search mode with no other user's card in view: the layout follows the mode alone. */
    private fun setSearchModeWithDefaults(searchMode: SearchMode?) =
        updateLayoutForSearchMode(newSearchMode = searchMode, fromGetOtherUser = false, sentIntent = null)

    /** Applies the search mode of another user's card; a connection keeps the layout of the intent sent to it. */
    private fun callSetSearchMode(searchMode: SearchMode?, fetchSwipeCard: Boolean, fetchReceivedIntent: Int?) =
        updateLayoutForSearchMode(newSearchMode = searchMode, fromGetOtherUser = fetchSwipeCard, sentIntent = fetchReceivedIntent)

    /** Fetches the stack again, dropping a running fetch; with invalidateResults the cached results go too. */
    private fun reloadSwiperUsers(invalidateResults: Boolean = false) {
        if (invalidateResults) invalidateSearchModeResults = true
        fetchUsers(restartFetch = true)
    }

    // Precedence: the other member's received intent, then the current mode, then the default.
    // Once another member is loaded, their intent keeps winning for later states.
    fun resolveSearchMode(): SearchMode {
        val intentToMode =
            if (::otherUser.isInitialized) {
                SearchMode.fromValue(otherUser.interactionHistory?.receivedIntent?.value)
                    .takeIf { otherUser.interactionHistory?.receivedIntent?.value != null }
            } else {
                null
            }
        val activeMode = searchModeState.value?.type

        // Example: no other member loaded, current mode Social → Social; nothing set →
        // SearchMode.getDefault().
        return intentToMode ?: activeMode ?: SearchMode.getDefault()
    }

    // Runs after a non-prefetch fetch only, and only with drameren enabled. It caches Dating
    // results for the drameren choice not currently selected.
    suspend fun prefetchDramerenResults(prefetch: Boolean) {
        if (!dramerenFeatureProvider.isAnyDramerenEnabled() || prefetch) return

        // Bail out if the calling coroutine was cancelled
        if (!coroutineContext.isActive) return

        // Hot-cache the Dating results for the drameren mode that isn't selected
        val searchMode = SearchMode.Dating
        // The opposite drameren selection is used, caching results for the mode the user hasn't
        // picked; an existing entry skips the request.
        val effectiveSearchValue = searchMode.effectiveSearchValue(dramerenFeatureProvider, !_isDramerenModeSelected.value)
        if (mostRecentSearchModeResults[effectiveSearchValue] != null) return

        getUsersForSwiper2(
            selectedSearchType = searchMode,
            publishToUi = false,
            isNewToggle = false,
            prefetch = true,
            effectiveSearchValueOverride = effectiveSearchValue,
        )
    }

    // Shares the "bottomButtons" debounce key with reportUser.
    suspend fun scrollToTop() {
        if (ClickDebouncer.isClickAllowed("bottomButtons")) {
            dispatchCommand(SwiperCommand.ScrollToTop)
        }
    }

    // Nothing is rebuilt while the current mode is locked, while Loading or PausedUser is shown,
    // or while a slowdown is active, so boost and rewind changes wait until those states end.
    fun refreshState(skipSWLYTooltipRefresh: Boolean) {
        if (
            !currentSearchModeFacade.isCurrentModeLocked() &&
            state.value !is SwiperState.Loading &&
            state.value !is SwiperState.PausedUser &&
            !isRateLimitSlowdownActive()
        ) {
            // Empty stacks keep their empty state and only their boost fields are recomputed.
            // Every other state shown here becomes UpdateRewindBoostState.
            val newState =
                if (state.value is SwiperState.EmptyUsers) {
                    SwiperState.EmptyUsers(
                        getSwiperLayoutType(),
                        hasMemberAccess(),
                        getBoostTimeRemainingMs(),
                        getBoostTimeRemaining(),
                        state.value.showAdvancedFilters,
                        state.value.showEmptyStateAdvancedFiltersText,
                    )
                } else {
                    // With skipSWLYTooltipRefresh the tooltip keeps its previous value; otherwise
                    // canShowSwipeHint is recomputed.
                    SwiperState.UpdateRewindBoostState(
                        rewindVisibility = getTutorialVisibility(),
                        rewindEnabled = hasStoredPreference(),
                        swiperTutorialVisible = getSocialTutorialVisibility(),
                        superLikeVisibility = getSwipeButtonVisibility(),
                        superLikeTooltipVisibility =
                            if (skipSWLYTooltipRefresh) {
                                state.value.superLikeTooltipVisibility
                            } else {
                                canShowSwipeHint()
                            },
                        boostActive = hasMemberAccess(),
                        boostVisibility = getSwiperLayoutType(),
                        buttonVisibility = isGamePadVisible(),
                        boostDuration = getBoostTimeRemainingMs(),
                        remainingBoostTime = getBoostTimeRemaining(),
                        selfAddPromptBannerVisibility = isVoicePromptsEmpty(),
                        sendNoteButtonVisibility = getNoteVisibility(),
                        notesEnabled = notesSpotlightConfigRepository.isNotesAvailable(),
                        contextualNotesButtonEnabled = shouldShowNoteButton(),
                        regularGamePadVisibility = isContextualMenuEnabled(),
                        showAdvancedFilters = state.value.showAdvancedFilters,
                        userHasNotes = shouldShowNotes(),
                        reactionsEnabled = canShowGamePad(),
                        yesMode = resolveSearchMode(),
                    )
                }
            updateState(newState)
        }
    }

    // Debounced. A null URL does nothing, not even the analytics event.
    suspend fun onProfilePhotoTapped(url: String?) {
        if (!ClickDebouncer.isClickAllowed("photo")) return

        if (url != null) {
            eventTrackingManager.track(
                AnalyticsEventBuilder()
                    .setName("EXPAND_PROFILE_PHOTO_TAPPED")
                    .build(),
            )

            dispatchCommand(SwiperCommand.GoToFullScreenPhoto(url))
        }
    }

    // Direct start (skipDialog): the boost starts when there are no power options or the source is
    // CHALLENGE_CURRENTLY_INTO; otherwise nothing happens. Otherwise the interstitial comes first
    // while its preference says it is not inactive, then the options when available, else a direct
    // start.
    suspend fun requestBoost(skipDialog: Boolean,source: BoostInitiaionSource) {
        if (skipDialog) {
            if (!memberManager.hasPowerBoostOptions() || source.name == "CHALLENGE_CURRENTLY_INTO") {
                memberManager.startBoost(source)
            }
        } else {
            // Show the boost interstitial first when required by the stored preference
            if (!prefs.isBoostDialogInActive()) {
                // Returns after the interstitial, so the options or the start wait for a later
                // tap.
                dispatchCommand(SwiperCommand.ShowBoostInterstitial)
                return
            }

            // If power boost options are available then show the boost options screen
            if (memberManager.hasPowerBoostOptions()) {
                dispatchCommand(SwiperCommand.ShowBoostOptions(source))
            } else {
                memberManager.startBoost(source)
            }
        }
    }

    /**
     * Opens the sticker details, unless the flow comes from the SWLY ALC interstitial.
     */
    suspend fun openStickerDetails(
        user: User,
        me: User,
    ) {
        // The debounce runs first, so a tap from the SWLY ALC origin still uses up the window.
        if (!ClickDebouncer.isClickAllowed("stickerDetails")) return
        if (sourceOriginOverride == SourceOrigin.SWLY_ALC_INTERSTITIAL) return
        dispatchCommand(SwiperCommand.GoToStickerDetails(user, me))
    }

    // Runs the search and, when the applied filters can be retained from the result, syncs the
    // filter bar visibility and reloads the pills with a cache clear. The return value is always
    // the original response; the filter work is side effects only.
    suspend fun searchUsers(request: SearchUsersDTO): ApiResponse<SearchResult> {
        val response = profileRepo.searchUsers(request)
        return response.data?.let {
            // Without retained filters the response is returned unchanged and no filter command is
            // sent.
            val resultFilters = updateAdvancedFiltersBySearchResult.retainAppliedFilters(it) ?: return@let response

            // Example: bar hidden, filters now visible → a state copy with showAdvancedFilters
            // true.
            if (resultFilters.isVisible !=
                state.value.showAdvancedFilters
            ) {
                copyStateWithFlags(
                    state.value,
                    state.value.buttonVisibility,
                    false,
                    resultFilters.isVisible,
                )
            }
            // A null filter model skips the pill reload; the same response is returned either way.
            getAdvancedFiltersModelUseCase
                .fetchSearchFilters()
                ?.let {
                    dispatchCommand(SwiperCommand.LoadAdvancedFilters(it.filters, true))
                } ?: run {
                return@let response
            }
            response
        } ?: response
    }

    /**
     * Clears the applied advanced filters and cancels the boost and advanced filters jobs.
     * */
    override fun onCleared() {
        super.onCleared()
        applyAdvancedFilterFacade.clear()
        boostChangesJob?.cancel()
        boostSessionStartedJob?.cancel()
        advancedFiltersJob?.cancel()
    }

    /**
     * pin a specific user to the top of a search result and remove the user from the swiped users
     *
     * @param user based on this user.
     * @return response with user at the top.
     */
    fun ApiResponse<SearchResult>.pinUserToTop(
        user: User,
    ): ApiResponse<SearchResult> {
        // The copy puts the user first and removes their id from swipedUsers, so later filtering
        // does not drop them.
        data?.users?.let { list ->
            val result =
                data?.copy(
                    users =
                        list.toMutableList().apply {
                            removeIf { it.id == user.id }
                            add(0, user)
                            swipedUsers.removeIf { it == user.id }
                        },
                )

            // The copied result is wrapped in ApiResponse.success, not in a copy of this response.
            return ApiResponse.success(result)
        }
        return this
    }

    /**
     * Navigate to the add your own prompt screen.
     */
    suspend fun showAddYourOwnPrompt() {
        dispatchCommand(SwiperCommand.AddYourOwnPrompt)
    }

    // Debounced on the shared intent button key. It starts watching boost sessions, then opens the
    // active sheet, the rate card or a boost request, and refreshes the state afterwards.
    suspend fun handleBoostButton(skipDialog: Boolean,source: BoostInitiaionSource) {
        if (!ClickDebouncer.isClickAllowed("intentButtons", INTENT_BUTTON_DEBOUNCE_MS)) return

        observeBoostSession()

        // The last condition is the opposite of the second, so one branch runs whenever the boost
        // is not active.
        when {
            memberManager.isBoostActive() -> showBoostActiveSheet()
            !memberManager.hasBoostAvailable() -> showRateCard()
            memberManager.hasBoostAvailable() -> requestBoost(skipDialog,source)
        }

        // Refreshes the state even when the tap only opened a sheet or a rate card.
        refreshState(true)
    }

    /**
     * Sets the source-origin override for this ViewModel instance.
     */
    fun setSourceOriginOverride(sourceOriginOverride: SourceOrigin?) {
        this.sourceOriginOverride = sourceOriginOverride
    }

    /**
     * Launches the boost flow for the given source.
     *
     * Restarts the collection of [MemberBalanceManager.boostSessionStartedFlow] in the
     * ViewModel scope, then shows the boost options, activates the boost or shows the rate card.
     */
    suspend fun startBoostFlow(source: BoostInitiaionSource) {

        // The earlier collector is replaced, so boost session events are handled once.
        boostSessionStartedJob?.cancel()
        boostSessionStartedJob =
            viewModelScope.launch {
                memberManager.boostSessionStartedFlow.collect { onBoostSessionChanged(it) }
            }

        when {
            // While a boost is active no branch matches; only the state refresh below runs.
            memberManager.hasPowerBoostOptions() &&
                memberManager.hasBoostAvailable() &&
                !memberManager.isBoostActive() -> {
                dispatchCommand(SwiperCommand.ShowBoostOptions(source))
            }
            !memberManager.hasPowerBoostOptions() &&
                memberManager.hasBoostAvailable() &&
                !memberManager.isBoostActive() -> {
                // activate boost
                memberManager.startBoost(source)
            }
            !memberManager.hasBoostAvailable() && !memberManager.isBoostActive() -> {
                dispatchCommand(
                    SwiperCommand.ShowRateCard(
                        rateCardType = RateCardType2.Boost,
                        source = SourceOrigin.MAIN,
                        event = SourceEvent.BOOST_CTA,
                    ),
                )
            }
            memberManager.hasBoostAvailable() && !memberManager.isBoostActive() -> {
                dispatchCommand(
                    SwiperCommand.ShowRateCard(
                        rateCardType = RateCardType2.Boost,
                        source = SourceOrigin.MAIN,
                        event = SourceEvent.BOOST_CTA,
                    ),
                )
            }
        }

        refreshState(true)
    }

    // Same collector replacement as startBoostFlow, without starting a boost.
    fun observeBoostSession() {
        boostSessionStartedJob?.cancel()
        boostSessionStartedJob = viewModelScope.launch {
            memberManager.boostSessionStartedFlow.collect { event ->
                onBoostSessionChanged(event)
            }
        }
    }

    // YES and NO use the top card and ignore the passed user. SUPER uses the passed user, or the
    // top card, when a super like is available; otherwise it remembers the passed user and opens
    // the super like rate card.
    suspend fun handleDecision(decision: SwipeDecision, superLikedUser: User?) {
        when(decision) {
            // The AttemptDecision user may be null when the top card is not a profile.
            SwipeDecision.YES, SwipeDecision.NO -> {
                if (ClickDebouncer.isClickAllowed("intentButtons", INTENT_BUTTON_DEBOUNCE_MS)) {
                    dispatchCommand(AttemptDecision(decision, getDisplayedUser()))
                }
            }
            // The super like has its own debounce key, separate from yes and no.
            SwipeDecision.SUPER -> {
                if (ClickDebouncer.isClickAllowed("superlikeButtonId")) {
                    if (memberManager.hasSuperLike()) {
                        dispatchCommand(AttemptDecision(decision, superLikedUser ?: getDisplayedUser()))
                    } else {
                        // Kept so the next successful page places this user first after a
                        // purchase.
                        this.superLikedUser = superLikedUser
                        // With a single other member loaded, the rate card targets them. Otherwise
                        // it opens without a user and with the purchase plans.
                        if (::otherUser.isInitialized) {
                            dispatchCommand(
                                ShowRateCard(
                                    rateCardType = RateCardType2.SuperLike,
                                    source = sourceOriginOverride ?: SourceOrigin.MAIN,
                                    event = SourceEvent.LIKE_CTA,
                                    user = otherUser
                                )
                            )
                        } else {
                            dispatchCommand(
                                ShowRateCard(
                                    rateCardType = RateCardType2.SuperLike,
                                    source = sourceOriginOverride ?: SourceOrigin.MAIN,
                                    event = SourceEvent.LIKE_CTA,
                                    user = null,
                                    showPurchasePlans = true
                                )
                            )
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    fun isAdvancedFiltersShown(): Boolean {
        return state.value.showAdvancedFilters
    }

    /**
     * Toggles the state of the advanced filters on the SwiperViewModel.
     */
    suspend fun toggleAdvancedFilters() {
        // Locked filters and a failed visibility update both open the swiper settings instead of
        // toggling.
        if (state.value.isAdvancedFiltersLocked) {
            dispatchCommand(OpenSwiperSettingsActivity())
            return
        }

        // The visibility is flipped from the current state, so two quick toggles cancel each other
        // out.
        val requestShowFilters = !state.value.showAdvancedFilters
        val response = setAdvancedFiltersVisibilityUseCase.updateVisibility(requestShowFilters)

        // The pills are reloaded with a cache clear and the bar flag is flipped in a copied state;
        // only states handled by copyStateWithFlags change.
        if (response != null) {
            dispatchCommand(LoadAdvancedFilters(response.filters, true))
            copyStateWithFlags(
                state.value,
                state.value.buttonVisibility,
                false,
                !state.value.showAdvancedFilters
            )
        } else {
            dispatchCommand(OpenSwiperSettingsActivity())
        }
    }

    // Debounced. Passes the user and closes the connection on success, or reports a blocking
    // error. The id is recorded either way, and isBlocking is held for 250 ms after the response.
    fun blockUserById(userId: String) {
        if (ClickDebouncer.isClickAllowed("blockConfirmDialog")) {
            isBlocking = true
            viewModelScope.launch {
                val response = interactionsRepo.passUser(userId = userId)

                if (response?.isSuccessful == true) {
                    dispatchCommand(ConnectionsOptionsCommand.CloseConnection(userId = userId))
                } else {
                    dispatchCommand(ConnectionsOptionsCommand.ErrorBlocking(userId = userId))
                }

                // Added whatever the response was.
                blockedUserIds.add(userId)
                delay(250)
                isBlocking = false
            }
        }
    }

    // Only the SWLY and STANDOUTS origins send an event before closing.
    suspend fun closeSwiper() {
        if (sourceOriginOverride == SourceOrigin.SEE_WHO_LIKED_YOU
            || sourceOriginOverride == SourceOrigin.STANDOUTS) {
            val event = if (sourceOriginOverride == SourceOrigin.SEE_WHO_LIKED_YOU) {
                "NOTES_TAPPED_SWLY_CLOSE"
            } else {
                "SPOTLIGHT_PROFILE_DISMISSED"
            }
            eventTrackingManager.trackEvent(
                AnalyticsEventBuilder()
                    .setName(event)
                    .build()
            )
        }
        dispatchCommand(Close)
    }

    // Debounced and skipped while a block is running. A user without a name gets no confirmation.
    suspend fun showBlockConfirmation(user: User) {
        if (ClickDebouncer.isClickAllowed("blockUser") && !isBlocking) {
            if (user.name != null) {
                dispatchCommand(
                    ConnectionsOptionsCommand.ShowBlockConfirmation(
                        userId = user.id,
                        username = user.name
                    )
                )
            }
        }
    }

    // Any exception is logged and counts as not passing, so the stack still loads.
    suspend fun isProfileQualityGatePassed(): Boolean {
        return runCatching {
            val report = profileQualityFacade.loadProfileQuality(true)
            val completion = report?.profileCompletion

            // Example: eligible and steps incomplete → true, the quality screen is shown;
            // ineligible or all steps done → false.
            completion?.info?.eligible == true && !profileQualityFacade.allStepsCompleted()
        }.getOrElse {
            Logger.error(tag, it, "Failed to evaluate profile quality gate")
            false
        }
    }

    // Registers a finalized decision. The id is marked swiped at once, and the source origin is
    // resolved and the override cleared in a new coroutine. The request is sent with the event
    // info. Success runs processSwipe, the match and missed-match steps. 402 and 429 reset the
    // swipe and offer a purchase. Other failures are logged only.
    suspend fun onDecisionFinalized(data: SwiperAction.DecisionFinalized): Unit = with(data) {
        val user = data.user
        // Marked before the request, so a failed or reset user is still filtered from later pages.
        swipedUsers.add(user.id)
        if (user.id == superLikedUser?.id) {
            superLikedUser = null
        }

        // The request runs in its own coroutine, so handleAction returns before the server
        // answers.
        viewModelScope.launch {
            // Precedence: any override wins, then Social mode gives MAIN_SOCIAL, then drameren
            // with _isDramerenModeSelected gives DRAMEREN_SEARCH, drameren alone gives
            // DRAMEREN_FOR_YOU, otherwise MAIN.
            val sourceOrigin = when {
                sourceOriginOverride == SourceOrigin.SWIPER_CURRENTLY_INTO_BOTTOM_SHEET -> {
                    SourceOrigin.SWIPER_CURRENTLY_INTO_BOTTOM_SHEET
                }

                else -> {
                    val overrideSource = sourceOriginOverride
                    if (overrideSource == null) {
                        when {
                            currentSearchModeFacade.currentSearchMode.value?.type ==
                                SearchMode.Social -> {
                                SourceOrigin.MAIN_SOCIAL
                            }

                            else -> {
                                when {
                                    dramerenFeatureProvider.isAnyDramerenEnabled() &&
                                        _isDramerenModeSelected.value -> {
                                        SourceOrigin.DRAMEREN_SEARCH
                                    }

                                    dramerenFeatureProvider.isAnyDramerenEnabled() -> {
                                        SourceOrigin.DRAMEREN_FOR_YOU
                                    }

                                    else -> {
                                        SourceOrigin.MAIN
                                    }
                                }
                            }
                        }
                    } else {
                        overrideSource
                    }
                }
            }.also {
                sourceOriginOverride = null
            }

            // Decision analytics: distance, layout id, the layout and source fields from the
            // action, remaining slowdown swipes and the ad counter. Ads count as enabled with the
            // premium flow or without the ad-free feature.
            val eventData = EventInfoDTO(
                distance = user.distance,
                layoutConfigId = currentLayoutId.value.toString(),
                layoutPresented = layoutPresented,
                layoutSeen = layoutSeen,
                sourceEvent = sourceEvent,
                sourceOrigin = sourceOrigin,
                usdSwipesRemaining = remainingCountSlowdown,
                adPresentationSwipes = swipeCountManager.getAdvertisementCount(),
                adsEnabled = appConfiguration.isPremiumFlowEnabled.value ||
                    !memberManager.isFeatureEnabled(MemberFeature.AdFree),
            )
            // A null response or code skips every branch except the logging at the end.
            val decisionResponse = interactionsRepo.registerDecision(
                user = user,
                decision = decision,
                eventInfo = eventData,
                reactionTypeId = data.reactionTypeId,
                contextTrackingId = data.contextTrackingId,
            )
            val decisionResult = decisionResponse?.data
            // A successful decision on the push user clears that user, so they are not added to
            // later pages.
            if (decisionResponse?.isSuccessful == true) {
                if (
                    user.id == pushNotificationUserId
                ) {
                    pushNotificationUserId = null
                    pushNotificationUserSearchMode = null
                }
                // A super like is consumed before the decision is submitted. It is consumed only
                // here, once per decision.
                if (decision == SwipeDecision.SUPER) {
                    memberManager.consumeSuperLike()
                }

                // Counters, surveys and interstitials run only for registered decisions.
                processSwipe(decision)

                // Trace: sent Social and mutual Mixed → initial Social, mutual Dating; mutual
                // Social → both Social. Missing reaction ids become 0.
                if (decisionResult?.causedMutualMatch == true) {
                    // let's attempt to find the mode that we matched on
                    val initialSearchMode: SearchMode = SearchMode.fromIntent(
                        decisionResult.sentInteractionIntent,
                    )
                    // a mixed mutual intent matches on the other search mode
                    val mutualSearchMode: SearchMode = if (decisionResult.mutualIntent == InteractionIntent.Mixed) {
                        // A Mixed mutual intent swaps to the other mode; any other mutual intent
                        // keeps the sent mode.
                        if (initialSearchMode == SearchMode.Social) SearchMode.Dating else SearchMode.Social
                    } else {
                        initialSearchMode
                    }

                    dispatchCommand(
                        SwiperCommand.ShowUserMatched(
                            user = user,
                            initialSearchMode = initialSearchMode,
                            mutualSearchMode = mutualSearchMode,
                            sentReactionTypeId = decisionResult.sentReactionTypeId ?: 0,
                            receivedReactionTypeId = decisionResult.receivedReactionTypeId ?: 0,
                        ),
                    )
                    memberManager.refreshMemberInfo()
                }
                // Runs for every successful decision, after the match dialog. Its own checks
                // decide whether a toast appears.
                when (
                    handleMissedMatch(this@with)
                ) {
                    else -> {}
                }
            } else if (decisionResponse?.code == 402) {
                // payment required
                dispatchCommand(SwiperCommand.ResetSwipe(user))
                // A 402 resets the card and offers the super like rate card, whatever the decision
                // was.
                dispatchCommand(
                    SwiperCommand.ShowRateCard(
                        rateCardType = RateCardType2.SuperLike,
                        source = SourceOrigin.MAIN,
                        event = SourceEvent.LIKE_CTA,
                        user = user,
                    ),
                )
            } else if (decisionResponse?.code == 429) {
                // too many requests
                val availablePlan = listOfNotNull(
                    RateCardType2.TierOne.takeIf { appConfiguration.basicTierState.value },
                    RateCardType2.TierTwo.takeIf { appConfiguration.plusTierState.value },
                ).firstOrNull() as RateCardType2.TierBase?
                dispatchCommand(SwiperCommand.ResetSwipe(user))
                // A 429 resets the card and, with a tier on, offers its subscription, basic first.
                // With no tier, only the reset is sent.
                if (availablePlan != null) {
                    dispatchCommand(
                        SwiperCommand.ShowSubscriptions(
                            rateCardType = availablePlan,
                            source = SourceOrigin.MAIN,
                            event = SourceEvent.LIKE_LIMIT,
                            user = user,
                        ),
                    )
                }
            } else {
                // Other failures are only logged. The card is not reset and the id stays in
                // swipedUsers.
                val exception = Exception("Decision Failed: ${decisionResponse?.code}")
                Logger.error(
                    "SwipeApplication",
                    exception,
                    exception.message ?: "",
                )
            }
        }
    }

    // The Rive check picks the bottom sheet; otherwise the dialog is shown.
    suspend fun showBoostActiveSheet() {
        if (isRiveBoostEnabled.isRiveBoostActive()) {
            dispatchCommand(SwiperCommand.ShowBoostActiveBottomSheet)
        } else {
            dispatchCommand(SwiperCommand.ShowBoostActiveDialog)
        }
    }

    // Stores the id only when the intent carried one. The bundle is removed while reading, and the
    // mode is cleared so syncPushNotificationUser recomputes it.
    fun storePushNotificationUser(intent: Intent?) {
        consumeSuperLikeFromUser(intent)?.let {
            pushNotificationUserId = it
            pushNotificationUserUpdated = true
            pushNotificationUserSearchMode = null
        }
    }

    fun onInterstitialDismissed(type: InterstitialType) {
    }

    /**
     * Selects the first unlocked Dating search mode when the interstitial type is Social.
     */
    suspend fun showSocialInterstitial(type: InterstitialType) {
        if (type == InterstitialType.Social) {
            currentSearchItems.value.filter { !it.locked }.firstOrNull { it.type == SearchMode.Dating }
                ?.let {
                    saveSearchMode(it)
                }
        }
    }

    // Rebuilds the current state with a new gamepad visibility and filter bar flag. For
    // SwiperItemsLoaded the rewind fields are recomputed only after an ad. UpdateRewindBoostState
    // always recomputes rewind, tutorial and reactions.
    fun copyStateWithFlags(
        swiperState: SwiperState,
        isGamepadVisible: Boolean,
        previousItemWasAd: Boolean,
        showAdvancedFilters: Boolean,
    ) {
        // The other fields are copied from the given state, so values changed in place on it carry
        // over.
        val newState = when (swiperState) {
            is SwiperState.Loading -> {
                SwiperState.Loading(
                    showAdvancedFilters = showAdvancedFilters,
                )
            }

            is SwiperState.EmptyUsers -> {
                SwiperState.EmptyUsers(
                    boostVisibility = swiperState.boostVisibility,
                    boostActive = swiperState.boostActive,
                    boostDuration = swiperState.boostDuration,
                    remainingBoostTime = swiperState.remainingBoostTime,
                    showAdvancedFilters = showAdvancedFilters,
                    showEmptyStateAdvancedFiltersText = swiperState.showEmptyStateAdvancedFiltersText,
                )
            }

            is SwiperState.RateLimitReached -> {
                SwiperState.RateLimitReached(
                    datingDetails = swiperState.datingDetails,
                    showAdvancedFilters = showAdvancedFilters,
                )
            }

            is SwiperState.PausedUser -> {
                SwiperState.PausedUser(
                    showAdvancedFilters = showAdvancedFilters,
                )
            }

            is SwiperState.SwiperItemsLoaded -> {
                // contextualNotesButtonState takes the source's contextualNotesButtonEnabled
                // value.
                SwiperState.SwiperItemsLoaded(
                    superLikeVisibility = swiperState.superLikeVisibility,
                    superLikeTooltipVisibility = swiperState.superLikeTooltipVisibility,
                    swiperTutorialVisible = swiperState.swiperTutorialVisible,
                    rewindEnabled = if (previousItemWasAd) hasStoredPreference() else swiperState.rewindEnabled,
                    rewindVisibility = if (previousItemWasAd) getTutorialVisibility() else swiperState.rewindVisibility,
                    boostActive = swiperState.boostActive,
                    boostVisibility = swiperState.boostVisibility,
                    buttonVisibility = isGamepadVisible,
                    boostDuration = swiperState.boostDuration,
                    remainingBoostTime = swiperState.remainingBoostTime,
                    selfAddPromptBannerVisibility = swiperState.selfAddPromptBannerVisibility,
                    sendNoteButtonVisibility = swiperState.sendNoteButtonVisibility,
                    notesEnabled = swiperState.notesEnabled,
                    contextualNotesLayoutVisible = swiperState.contextualNotesLayoutVisible,
                    contextualNotesButtonState = swiperState.contextualNotesButtonEnabled,
                    regularGamePadVisibility = swiperState.regularGamePadVisibility,
                    showAdvancedFilters = showAdvancedFilters,
                    userHasNotes = swiperState.userHasNotes,
                    reactionsEnabled = swiperState.reactionsEnabled,
                    yesMode = swiperState.yesMode,
                )
            }

            is SwiperState.LockedToggleType -> {
                SwiperState.LockedToggleType(
                    searchMode = swiperState.searchMode,
                    boostVisibility = swiperState.boostVisibility,
                    boostActive = swiperState.boostActive,
                    boostDuration = swiperState.boostDuration,
                    remainingBoostTime = swiperState.remainingBoostTime,
                    showAdvancedFilters = showAdvancedFilters,
                )
            }

            is SwiperState.UpdateRewindBoostState -> {
                // Calling getSocialTutorialVisibility here can send the tutorial viewed event the
                // first time.
                SwiperState.UpdateRewindBoostState(
                    rewindVisibility = getTutorialVisibility(),
                    rewindEnabled = hasStoredPreference(),
                    swiperTutorialVisible = getSocialTutorialVisibility(),
                    superLikeVisibility = swiperState.superLikeVisibility,
                    superLikeTooltipVisibility = swiperState.superLikeTooltipVisibility,
                    boostActive = swiperState.boostActive,
                    boostVisibility = swiperState.boostVisibility,
                    buttonVisibility = isGamepadVisible,
                    boostDuration = swiperState.boostDuration,
                    remainingBoostTime = swiperState.remainingBoostTime,
                    selfAddPromptBannerVisibility = swiperState.selfAddPromptBannerVisibility,
                    sendNoteButtonVisibility = swiperState.sendNoteButtonVisibility,
                    notesEnabled = swiperState.notesEnabled,
                    contextualNotesButtonEnabled = swiperState.contextualNotesButtonEnabled,
                    regularGamePadVisibility = swiperState.regularGamePadVisibility,
                    showAdvancedFilters = showAdvancedFilters,
                    userHasNotes = swiperState.userHasNotes,
                    reactionsEnabled = canShowGamePad(),
                    yesMode = swiperState.yesMode,
                )
            }

            else -> null
        }

        // Any other state (for example SingleUserLoaded or ProfileQuality) is left alone, and
        // nothing is emitted.
        if (newState == null) {
            return
        }

        updateState(newState)
    }

    // Opens a member already in hand. The own profile is fetched first (Error on failure), then
    // refreshed again in its own coroutine, the layout follows the override or the user's received
    // intent, and SingleUserLoaded is emitted. userHasNote is not recomputed here.
    fun loadSingleUser(user: User, searchModeOverride: SearchMode?) {
        viewModelScope.launch {
            val response = profileRepo.fetchSelfUser()
            val selfUser : User? = response.data

            if (response.isSuccessful && selfUser != null) {
                this@SwiperViewModel.selfUser = selfUser
                // refreshSelfProfile launches its own fetch, so the state below is emitted without
                // waiting for it.
                refreshSelfProfile()
                // Uses the layout-only path, so a CONNECTIONS origin does not use updateLayoutId
                // here.
                setSearchModeWithDefaults(searchModeOverride ?: SearchMode.fromIntent(user.interactionHistory?.receivedIntent))
                // Same state form as singleUserRefresh.
                updateState(
                    SwiperState.SingleUserLoaded(
                        user,
                        false,
                        getLayoutVersion(),
                        getSpotlight(),
                        false,
                        notesSpotlightConfigRepository.isNotesAvailable(),
                        getSwipeButtonVisibility(),
                        isNotesFeatureEnabled(),
                        shouldShowNoteButton(),
                        isContextualMenuEnabled(),
                        shouldShowNotes(),
                        canShowGamePad(),
                        resolveSearchMode(),
                    )
                )
            } else {
                dispatchCommand(SwiperCommand.Error())
            }
        }
    }

    /**
     * Update Layout - based on Configuration and First User - Currently Selected by User
     */
    fun updateLayoutId(sentIntent: Int?) {
        // Trace with layout two on: current version two and default version one with a Social
        // intent → version two; current and default both version two → version two for any intent;
        // Social with the social flag → the current version; otherwise the default version. Layout
        // two off → the legacy version.
        if (AppBehaviorAccessor.appBehavior.isLayoutTwoEnabled()
            && appConfiguration.layoutTwoEnabled.value as Boolean
        ) {
            // The casts throw a ClassCastException if the config holds another type.
            val isFreshRainAndDefaultEnabled: Boolean =
                appConfiguration.currentLayoutVersion.value as Int ==
                        LayoutTypes.LayoutVersionTwo.layoutId &&
                        appConfiguration.defaultLayoutVersion.value as Int ==
                        LayoutTypes.LayoutVersionOne.layoutId

            val isFreshRainEnabled : Boolean =
            appConfiguration.currentLayoutVersion.value as Int ==
                    LayoutTypes.LayoutVersionTwo.layoutId  &&
                    appConfiguration.defaultLayoutVersion.value as Int ==
                    LayoutTypes.LayoutVersionTwo.layoutId

            val isSocial : Boolean =
                sentIntent != null && sentIntent == SearchMode.Social.value

            // With both versions two, the Social check does not matter.
            if ((isFreshRainAndDefaultEnabled && isSocial)
                || isFreshRainEnabled
                ) {
                _currentLayoutId.value = LayoutTypes.LayoutVersionTwo.layoutId
            } else if (
                isSocial &&
                appConfiguration.showSocialLayoutFlag.value as Boolean
            ) {
                _currentLayoutId.value = appConfiguration.currentLayoutVersion.value as Int
            } else {
                _currentLayoutId.value = appConfiguration.defaultLayoutVersion.value as Int
            }
        } else {
            // Layout two needs both the app behaviour and the config flag.
            _currentLayoutId.value = appConfiguration.legacyLayoutVersion.value as Int
        }
    }

    suspend fun fetchDordaRiaAndLaunch(isFromChallenge: Boolean, isFromBlurredView: Boolean) {
        // When no self user is loaded, it is refreshed first; a failed refresh sends Error and the
        // lookup below still runs.
        if (!::selfUser.isInitialized) {
            refreshSelfUser()
        }

        // Looks up the member's own current interests by id.
        val response = dordaRiaRepo.getCurrentInterestsForUsers(arrayListOf(selfUser.id))
        val res = response.data as SelfCurrentInterestResponse?
        val currentInterests = res?.items?.firstOrNull()?.currentInterestItems

        // Missing items or interests launch the capture sheet with an empty list.
        dispatchCommand(SwiperCommand.LaunchCaptureDordaRia(
            currentInterests ?: emptyList(),
            isFromChallenge,
            isFromBlurredView)
        )
    }

    // The boost rate card without a user.
    suspend fun showRateCard() {
        dispatchCommand(
            SwiperCommand.ShowRateCard(
                RateCardType2.Boost,
                SourceOrigin.MAIN,
                SourceEvent.BOOST_CTA,
                null
            )
        )
    }

    // Only member info loaded from the server updates state; cached info does nothing.
    fun onMemberInfoLoaded(info: MemberInfo) {
        if (info.loadingStatus == LoadingState.FROM_SERVER) {
            refreshState(true)
            // No boost time left starts the summary check, which skips when no summary is due or
            // one is already loading.
            if (info.boostTimeRemaining <= 0L) {
                // Boost has expired, so open boost summary
                showBoostSessionSummary()
            }
        }
    }

    // Passes selfUser, so it must be loaded before this action.
    suspend fun showDordaRiaSheet(currentInterest: CurrentInterest) {
        dispatchCommand(SwiperCommand.LaunchDordaRiaBottomSheet(currentInterest, selfUser))

    }

    suspend fun reportUser(user: User) {
        // Shares the "bottomButtons" debounce window with scrollToTop.
        val shouldReport = ClickDebouncer.isClickAllowed("bottomButtons")
        if (shouldReport.not()) return
        dispatchCommand(SwiperCommand.ReportUser(user))
    }
}
