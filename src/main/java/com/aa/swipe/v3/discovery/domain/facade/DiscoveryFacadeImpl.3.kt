package com.aa.swipe.v3.discovery.domain.facade

import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.app.swipe.main.AppConfiguration
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.main.config.domain.AppConfigLoader
import com.aa.swipe.main.config.repo.usersettings.UserSettingsRepository
import com.aa.swipe.network.domains.counts.provider.AffinityCountsProvider
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.piertopier.domain.VoteTracker
import com.aa.swipe.util.AppPreferences
import com.aa.swipe.v3.aisuggestions.optout.domain.AiSuggestionsOptOutController
import com.aa.swipe.v3.attention.domain.usecases.LikeAnalytic
import com.aa.swipe.v3.attention.domain.usecases.OriginEligibility
import com.aa.swipe.v3.drameren.domain.usecases.EvaluateDramerenModeStatusUseCase
import com.aa.swipe.v3.common.profile.domain.usecase.DecisionUseCase
import com.aa.swipe.v3.common.profile.domain.usecase.SaveDecisionResultUseCase
import com.app.swipe.v3.common.usecases.GetProfileItemsUseCase
import com.app.swipe.v3.common.usecases.GetProfileLayoutConfigUseCase
import com.app.swipe.v3.common.usecases.GetCallaRoUseCase
import com.app.swipe.v3.common.usecases.RewindDislikeUseCase
import com.aa.swipe.v3.discovery.domain.model.DeckAdState
import com.aa.swipe.v3.discovery.domain.model.DeckMode
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainModel
import com.aa.swipe.v3.discovery.domain.repo.PendingDiscoveryLikeRepository
import com.aa.swipe.v3.discovery.domain.repo.ProfileFlagRepository
import com.aa.swipe.v3.discovery.domain.usecase.CursorDeckLoader
import com.aa.swipe.v3.discovery.domain.usecase.DeckLoader
import com.aa.swipe.v3.discovery.domain.usecase.LayoutDeckBuilder
import com.aa.swipe.v3.discovery.domain.usecase.LearningModeChecker
import com.aa.swipe.v3.discovery.domain.usecase.PremiumAccessCheck
import com.aa.swipe.v3.discovery.domain.usecase.ProfileVisibilityCheck
import com.aa.swipe.v3.discovery.domain.usecase.SendPendingDiscoveryLikeUseCase
import com.aa.swipe.v3.discovery.domain.usecase.SwipeEligibilityCheck
import com.aa.swipe.v3.discovery.domain.usecase.UpdateInterstitials
import com.aa.swipe.v3.discovery.domain.usecase.ads.AdClickReporter
import com.aa.swipe.v3.discovery.domain.usecase.ads.AdClickUrlBuilder
import com.aa.swipe.v3.discovery.domain.usecase.ads.AdImpressionReporter
import com.aa.swipe.v3.discovery.domain.usecase.ads.AdInteractionReporter
import com.aa.swipe.v3.discovery.domain.usecase.ads.AdOutcomeReporter
import com.aa.swipe.v3.discovery.domain.usecase.ads.AdsEnabledForMember
import com.aa.swipe.v3.discovery.domain.usecase.ads.GetAdRemovalRateCard
import com.aa.swipe.v3.discovery.domain.usecase.ads.InterstitialPrefetchPolicy
import com.aa.swipe.v3.discovery.domain.visitors.DiscoveryContext
import com.aa.swipe.v3.discovery.domain.visitors.DiscoveryItemVisitor
import com.aa.swipe.v3.discovery.domain.visitors.DisplayedVisitor
import com.aa.swipe.v3.interstitial.domain.InterstitialDisplayTracker2
import com.aa.swipe.v3.interstitial.domain.InterstitialTypeRecorder
import com.aa.swipe.v3.profile.domain.facade.ImagePreloader
import com.aa.swipe.v3.profile.domain.usecase.BlockUserUseCase
import com.aa.swipe.v3.profile.domain.usecase.ProfileInteractionUseCase
import com.aa.swipe.v3.sentencebuilder.domain.usecase.SentenceBuilderConfigUseCase
import diagnostics.AdDiagnostics
import coroutine.dispatch.DispatcherProvider
import app.featureflags.DramerenFeatureProvider
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.ratecard.discount.RateCardDiscountRepository

/**
 * Implementation of DiscoveryFacade that coordinates discovery operations
 * 
 * This class acts as a facade for all Discovery-related operations,
 * delegating to the appropriate specialized services.
 */
class DiscoveryFacadeImpl(
    private val getDiscoveryProfilesUseCase: CursorDeckLoader,
    private val sendUserProfileDecisionUseCase: DecisionUseCase,
    private val trackDecisionResultUseCase: SaveDecisionResultUseCase,
    private val getCallaRoUseCase: GetCallaRoUseCase,
    private val getProfileLayoutConfigUseCase: GetProfileLayoutConfigUseCase,
    private val rewindProfileUseCase: RewindDislikeUseCase,
    private val reportOrUnmatchUserUseCase: ProfileInteractionUseCase,
    private val blockUserUseCase: BlockUserUseCase,
    private val imagePreloader: ImagePreloader,
    private val eventTrackingManager: EventTrackingManager,
    private val affinityProfileRepo: AffinityProfileRepo,
    private val appConfiguration: AppConfiguration,
    private val memberManager: MemberBalanceManager,
    private val userSettingsRepo: UserSettingsRepository,
    private val loadAppConfig: AppConfigLoader,
    private val swipeCounter: SwipeCountManager,
    private val getDiscoveryDeckInterstitial: DeckLoader,
    private val markInterstitial: InterstitialTypeRecorder,
    private val rateCardDiscountTimerRepo: RateCardDiscountRepository,
    private val updateInterstitials: UpdateInterstitials,
    private val displayedVisitor: DisplayedVisitor,
    private val appBackgroundedVisitor: DiscoveryItemVisitor,
    private val isUserInLearningModeCycleUseCase: LearningModeChecker,
    private val learningModeRepository: ProfileFlagRepository,
    private val sendPendingDiscoveryLike: SendPendingDiscoveryLikeUseCase,
    private val pendingDiscoveryLikeRepository: PendingDiscoveryLikeRepository,
    private val isDiscoverySwipeEnabled: SwipeEligibilityCheck,
    private val isSimplfiedSwipingV2Enabled: PremiumAccessCheck,
    private val isMessageInDiscoveryEnabled: ProfileVisibilityCheck,
    private val dramerenFeatureProvider: DramerenFeatureProvider,
    private val evaluateDramerenStatusUseCase: EvaluateDramerenModeStatusUseCase,
    private val userSettingsManager: UserSettingsManager,
    private val prefs: AppPreferences,
    private val scope: DispatcherProvider,
    private val mercuryAdsFacade: VoteTracker,
    private val countsProvider: AffinityCountsProvider,
    private val getSingleDiscoveryProfileUseCase: LayoutDeckBuilder,
    private val getFormatTemplatesUseCase: GetProfileItemsUseCase,
    private val isSuperLikeUpsellWithinThreshold: OriginEligibility,
    private val fetchSentenceBuilderConfigUseCase: SentenceBuilderConfigUseCase,
    private val aiSuggestionsOptOutFacade: AiSuggestionsOptOutController,
    private val adFacade: DiscoveryBannerFacade,
    private val isAdsEnabledForMember: AdsEnabledForMember,
    private val shouldPrefetchDiscoveryAd: InterstitialPrefetchPolicy,
    private val interstitialDisplayed: InterstitialDisplayTracker2,
    private val reportDiscoveryAdImpression: AdImpressionReporter,
    private val reportDiscoveryAdClick: AdClickReporter,
    private val reportDiscoveryAdInteraction: AdInteractionReporter,
    private val reportDiscoveryAdInterstitialEvent: AdOutcomeReporter,
    private val openDiscoveryAdClick: AdClickUrlBuilder,
    private val getAdRemovalRateCard: GetAdRemovalRateCard,
    private val adDiagnostics: AdDiagnostics,
    private val sendLikeAnalyticUseCase: LikeAnalytic,
) : DiscoveryFacade,
    DiscoveryContext {
    // Internal discovery state
    private val _internalState = MutableStateFlow(DiscoveryDomainModel())

    // Pending like success signal
    private val _pendingLikeSuccess = MutableSharedFlow<PendingLikeSuccess>()

    // One cache per deck mode
    private val deckCaches: Map<DeckMode, DeckCache> =
        DeckMode.values().associateWith { DeckCache() }
    // The deck shown before any mode is chosen is ForYou. deckCaches holds one DeckCache for every
    // DeckMode value, so whichever mode is selected always has a cache entry and the map lookup
    // never misses. Adding a DeckMode constant adds its cache automatically.
    private var selectedDeckMode: DeckMode = DeckMode.ForYou

    /** Deck mode recorded for each pending profile key. */
    private val pendingProfileDeckModes: MutableMap<String, DeckMode> = mutableMapOf()

    /** In-flight drameren status evaluation, shared by concurrent callers. */
    private val dramerenEvaluationInFlight: AtomicReference<CompletableDeferred<Boolean>?> = AtomicReference(null)

    // Ad state for the deck starts from DeckAdState's defaults. Like _internalState, it is a
    // StateFlow: it always holds one current value, and setting a value equal to the current one
    // emits nothing.
    private val deckAdState = MutableStateFlow(DeckAdState())

    // Kotlin runs property initializers and init blocks in declaration order, so this block must
    // stay below every property it relies on. If a property is declared after it, that property is
    // still unset when initialize() runs, and a reference type will read as null even when it is
    // declared non-null.
    init {
        // initialize() runs as part of construction, so each new instance performs it exactly
        // once, before the constructor returns. The class is final, so no subclass override can
        // run here before subclass fields are set.
        initialize()
    }
}
