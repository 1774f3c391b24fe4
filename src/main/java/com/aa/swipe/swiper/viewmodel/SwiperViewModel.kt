package com.aa.swipe.swiper.viewmodel

import alcdiscounts.AlcDiscountsRepository
import android.content.res.Resources
import app.drameren.gate.DramerenWarningPolicy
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
import com.app.swipe.boost.domain.BoostLevelResolver
import com.app.swipe.boost.domain.PowerBoostVisibleFacade
import com.app.swipe.boost.domain.RiveBoostChecker
import com.app.swipe.boost.repo.ProfileThumbnailCache
import com.aa.swipe.core.configuration.ConfigurationHolder
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.interstitial.domain.SurveyRepository
import com.aa.swipe.location.LocationClient
import com.app.swipe.main.AppConfiguration
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.main.abtest.usecase.SyncDalroMexUseCase
import com.aa.swipe.main.config.domain.AppConfigLoader
import com.aa.swipe.main.config.repo.usersettings.UserSettingsRepository
import com.aa.swipe.model.SurveyContest
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.network.domains.profile.model.SearchResult
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.elvodex.network.id.SessionStore
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.piertopier.domain.AdDialogFactory
import com.aa.swipe.piertopier.domain.VoidAction
import com.aa.swipe.prioritylikes.domain.PriorityLikes
import com.aa.swipe.profile.quality.domain.ProfileQualityFacade
import com.aa.swipe.ratecard.domain.DiscountTimerUseCase
import com.aa.swipe.ratecard.domain.GetBoostSummaryUseCase
import com.aa.swipe.ratecard.repositories.RateCardRepository
import com.aa.swipe.ratecard.repositories.RateCardTimerCache
import com.aa.swipe.reactions.interstitial.presentation.ShouldShowReactionInterstitial
import com.aa.swipe.evvetra.home.domain.HomeStateHolder
import com.aa.swipe.evvetra.onboarding.domain.OnboardingStore
import com.aa.swipe.swiper.SearchResultInvalidateUseCase
import com.aa.swipe.swiper.facade.SearchModeToggleManager
import com.aa.swipe.swiper.model.SwiperState
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.swlyalc.repository.SwlyAlcRepository
import com.aa.swipe.upwardslowdown.ratelimitcard.model.DatingDetails
import com.aa.swipe.util.AppPreferences
import com.elvodex.util.FeatureFlagHelper
import com.aa.swipe.v3.drameren.domain.usecases.EvaluateDramerenModeStatusUseCase
import app.coroutine.scope.CoroutineScopeProvider
import app.dordaria.DordaRiaRepository
import app.featureflags.DramerenFeatureProvider
import app.featureflags.PhoenixFeatureProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import app.notes.NoteManager
import app.ratecard.RateCard
import app.ratecard.SourceOrigin
import app.spotlight.SpotlightBadgeManager
import app.fullscreen.SwiperItem
import app.welveto.PerformanceTracer

class SwiperViewModel(
    private val coroutineScopeManager: CoroutineScopeProvider,
    private val profileRepo: ProfileRepository,
    private val interactionsRepo: InteractionsRepository,
    private val swlyAlcRepository: SwlyAlcRepository,
    private val prefs: AppPreferences,
    private val userSettingsRepo: UserSettingsRepository,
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
    private val priorityLikesDrawerVisible: PriorityLikes,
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
) : MviViewModel<SwiperState>() {
    companion object {
        /**
         * These public ids are const, so their values are inlined into any code that uses them.
         * Changing one means recompiling that code too.
         */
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
    }

    // Reading this before it is assigned throws UninitializedPropertyAccessException, so any read
    // must come after the assignment.
    lateinit var selfUser: User

    // Each of these job fields stays null until its job is launched. Keeping the reference is what
    // lets that job be cancelled or checked later.
    private var fetchUsersJob: Job? = null
    private var surveyJob: Job? = null
    private var alcDiscountJob: Job? = null
    private var boostChangesJob: Job? = null
    private var countJob: Job? = null
    private var boostSessionStartedJob: Job? = null
    private var boostSessionSummaryJob: Job? = null
    private var swlyAlcJob: Job? = null

    private var currentSwiperItem: SwiperItem? = null

    private var swiperFirstCardsTrace: PerformanceTracer.Trace2? = null
    private val swipedUsers: MutableList<String> = mutableListOf()
    private val surveys: MutableList<SurveyContest> = mutableListOf()
    private val surveyIndexes: MutableList<Int> = mutableListOf()
    // This is a coroutine Mutex, so waiting callers suspend rather than block a thread. It is not
    // reentrant: a coroutine that already holds it and calls lock again suspends forever.
    private val surveyMutex: Mutex = Mutex()
    private var surveySwipeCount = 0
    private var surveysShown = 0

    private var userHasNote = false

    private var sourceOriginOverride: SourceOrigin? = null

    private var missedMatchCoolDownCount = 0
    private var missedMatchShownOnce = false
    private var dismissMissedMatchOnNextSwipe = false
    private var showGamePadOverride = false
    private val willCauseMutualMatchList: MutableList<User> = mutableListOf()

    // Like selfUser, this throws UninitializedPropertyAccessException if read before it is first
    // assigned.
    private lateinit var otherUser: User
    private var isConnection = false
    private var isBlocking = false
    private var modalIsShowing = false
    private var hasSentTutorialViewedEvent = false
    private var swlyAlcRateCard: RateCard? = null
    private var superLikedUser: User? = null
    private var isSingleUser = false
    private var isSpotlight = false
    private var pushNotificationUserId: String? = null
    private var pushNotificationUserUpdated = false
    private var pushNotificationUserSearchMode: SearchMode? = null
    // Null here is distinct from 0, and code reading it has to handle both cases.
    private var remainingCountSlowdown: Int? = null
    private var datingDetails: DatingDetails? = null
    private var invalidateSearchModeResults = false
    private var isNewUserFromCompleteOnboarding = false

    // Only this class can write the flag; outside code gets the read-only view below. StateFlow
    // skips a value equal to the current one, so setting false again while it is already false
    // notifies no collector.
    private val _isDramerenModeSelected: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isDramerenModeSelected: StateFlow<Boolean> = _isDramerenModeSelected

    private var hasRestoredDramerenSelection: Boolean = false
    private var isDramerenModeActiveStatus = false

    // mutableMapOf gives a LinkedHashMap, which keeps insertion order and does no locking of its
    // own. Writes from more than one coroutine need outside coordination.
    private var searchCursor: MutableMap<Int, String> = mutableMapOf()

    // Holds 0 until a layout id is set. Because StateFlow skips equal values, setting the same id
    // twice emits only once.
    private val _currentLayoutId: MutableStateFlow<Int> = MutableStateFlow(0)
    val currentLayoutId: StateFlow<Int> = _currentLayoutId

    // This is a plain mutable map with no locking of its own, the same as searchCursor.
    private val mostRecentSearchModeResults: MutableMap<Int, ApiResponse<SearchResult>> = mutableMapOf()

    private var advancedFiltersJob: Job? = null
}
