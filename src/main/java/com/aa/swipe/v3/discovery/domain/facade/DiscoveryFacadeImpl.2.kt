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
import com.aa.swipe.v3.discovery.domain.usecase.ads.AdSettingsFactory
import com.aa.swipe.v3.discovery.domain.usecase.ads.AdsEnabledForMember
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
import app.ratecard.discount.RateCardDiscountRepository
import coroutine.dispatch.DispatcherProvider
import app.featureflags.DramerenFeatureProvider
import interstitial2.InterstitialCTAModel
import diagnostics.AdDiagnostics
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import profile.format.ProfileLayoutItem
import java.util.concurrent.atomic.AtomicReference

/**
 * Main implementation of [DiscoveryFacade] that coordinates between use cases.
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
    private val getAdRemovalRateCard: AdSettingsFactory,
    private val adDiagnostics: AdDiagnostics,
    private val sendLikeAnalyticUseCase: LikeAnalytic,
) : DiscoveryFacade, DiscoveryContext {
    // As a StateFlow it starts from a default DiscoveryDomainModel, gives each new collector the
    // current value at once, and skips a new value that equals the current one.
    private val _internalState = MutableStateFlow(DiscoveryDomainModel())
    // With no replay and no buffer, emit suspends until every current collector takes the value,
    // and a value emitted while nothing collects is dropped rather than kept for a later
    // collector.
    private val _pendingLikeSuccess = MutableSharedFlow<PendingLikeSuccess>()

    // One cache per DeckMode; a mode has no entry until a cache is stored for it, and storing
    // again under the same mode replaces the earlier cache.
    private val deckCaches: MutableMap<DeckMode, DeckCache> = mutableMapOf()
    // Every new instance starts in Discovery mode until the mode is changed.
    private var selectedDeckMode: DeckMode = DeckMode.Discovery
    // Null means no layout config is cached yet, which is different from a cached empty list.
    private var cachedLayoutConfig: List<ProfileLayoutItem>? = null
    // Each String key maps to one DeckMode, so recording the same key again overwrites its earlier
    // mode.
    private val pendingProfileDeckModes = mutableMapOf<String, DeckMode>()

    // Starts false.
    private var hasRestoredDramerenDeckMode: Boolean = false
    private var isDramerenModeActiveStatus: Boolean = false
    private var isPendingLikeQueueLocked: Boolean = false
    // Null until a profile id is recorded.
    private var lastUpsellPromptedProfileId: String? = null
    private var selectedInterstitialCTA: InterstitialCTAModel? = null
    private var wasDramerenInactiveAtRestore: Boolean = false

    /**
     * Holds the drameren evaluation currently in progress, if any.
     */
    private val dramerenEvaluationInFlight = AtomicReference<CompletableDeferred<Boolean>?>(null)

    // Starts Hidden, so no deck ad is shown until the state changes.
    private val deckAdState = MutableStateFlow<DeckAdState>(DeckAdState.Hidden)
    // Null until a job is stored; keeping the Job reference is what allows that work to be
    // cancelled later.
    private var pendingDiscoveryLikeResultsJob: Job? = null
}
