package com.aa.swipe.swiper.viewmodel

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import alcdiscounts.AlcDiscountsRepository
import attribute.value.SettingKey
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
import com.aa.swipe.main.config.repo.usersettings.MatchUserSettingsRepository
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.elvodex.network.id.SessionStore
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
import com.aa.swipe.swlyalc.repository.SwlyAlcRepository
import com.aa.swipe.util.AppPreferences
import com.elvodex.util.FeatureFlagHelper
import com.aa.swipe.v3.drameren.domain.usecases.EvaluateDramerenModeStatusUseCase
import app.dordaria.DordaRiaRepository
import app.featureflags.DramerenFeatureProvider
import app.featureflags.PhoenixFeatureProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import app.welveto.PerformanceTracer
import app.swipe.updates.LayoutTypes
import app.notes.NoteManager
import app.coroutine.scope.CoroutineScopeProvider
import app.spotlight.SpotlightBadgeManager

/**
 * Screen state starts as SwiperState.Loading(false) and is replaced as data arrives.
 */
class SwiperViewModel(
    private val coroutineScopeManager: CoroutineScopeProvider,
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
    evaluateDramerenStatusUseCase: EvaluateDramerenModeStatusUseCase,
    refreshDalroMexUseCase: SyncDalroMexUseCase,
    isRiveBoostEnabled: RiveBoostChecker,
) : MviViewModel<SwiperState>(SwiperState.Loading(false)) {

    private val evaluateDramerenStatusUseCase: EvaluateDramerenModeStatusUseCase = evaluateDramerenStatusUseCase

    private val refreshDalroMexUseCase: SyncDalroMexUseCase = refreshDalroMexUseCase

    private val isRiveBoostEnabled: RiveBoostChecker = isRiveBoostEnabled

    private val swipedUsers: MutableList<String> = mutableListOf()

    private var surveys: ArrayList<GImageInfo> = arrayListOf()

    private var surveyIndexes: ArrayList<Int> = arrayListOf()

    private var surveyMutex = Mutex()

    // Starts as true for each new view model instance.
    private var showGamePadOverride = true

    private var willCauseMutualMatchList = ArrayList<String>()

    private val _isDramerenModeSelected = MutableStateFlow(false)

    val isDramerenModeSelected: StateFlow<Boolean> = _isDramerenModeSelected.asStateFlow()

    // Holds one cursor per SwiperType. A key mapped to null is kept apart from a key that is
    // absent.
    private var searchCursor = mutableMapOf<SwiperType, String?>()

    // The layout starts as LayoutVersionOne until a different id is published.
    private val _currentLayoutId = MutableStateFlow(LayoutTypes.LayoutVersionOne.layoutId)

    val currentLayoutId: StateFlow<Int> = _currentLayoutId.asStateFlow()

    private var mostRecentSearchModeResults: MutableMap<String, String?> = mutableMapOf()

    init {
        // Runs before observeFilters is collected further down, so the facade is set up before any
        // filter reaches applyAdvancedFilter.
        applyAdvancedFilterFacade.initialize()

        viewModelScope.launch {
            rateCardDiscountTimerRepository.observeTimer().collect {
                // Each emitted discount end time is passed on as it arrives, in emission order.
                getRefreshDalroMexUseCase(
                    rateCardDiscountEndAt = it,
                )
            }
            // collect suspends until the timer flow completes, so this refresh runs only after
            // that flow ends. If the flow never completes, this line is never reached.
            refreshDalroMexUseCase()
        }
        // This call runs synchronously on every construction, before the settings read below.
        enableDockerMercuryUseCase()

        // Stored settings hold their value as text; it is parsed according to the setting's type.
        isNewUserFromCompleteOnboarding =
            userSettingsManager.getSetting(SettingKey.IsNewUserFromCompleteOnboarding)
                ?.let { attribute ->
                    when (attribute.type) {
                        // Type codes map to parsers: 0 Boolean, 1 Long, 2 Int, 4 Double, 5 Float.
                        // Any other code, including 3, keeps the raw string. Only code 0 can
                        // produce a Boolean, so every other code ends in false after the cast
                        // below. toBoolean is true only for "true", ignoring case, so "TRUE" gives
                        // true and "yes" gives false.
                        0 -> attribute.value.toBoolean()
                        // A value that fails to parse becomes null, and the cast below turns that
                        // into false. For example, type 2 with value "1" parses to Int 1, which is
                        // not a Boolean, so the result is false.
                        1 -> attribute.value.toLongOrNull()
                        2 -> attribute.value.toIntOrNull()
                        4 -> attribute.value.toDoubleOrNull()
                        5 -> attribute.value.toFloatOrNull()
                        else -> attribute.value
                    }
                } as? Boolean ?: false
        // The collection is tied to viewModelScope, so it stops when the view model is cleared.
        // The job is also kept in advancedFiltersJob.
        advancedFiltersJob = viewModelScope.launch {
            // Filters are applied one at a time in emission order, because collect handles the
            // next value only after the previous call returns.
            kotlinx.coroutines.flow.FlowKt.C(applyAdvancedFilterFacade.observeFilters()).collect { applyAdvancedFilter(it) }
        }
        startAlcDiscountLoad()
    }

    companion object
}
