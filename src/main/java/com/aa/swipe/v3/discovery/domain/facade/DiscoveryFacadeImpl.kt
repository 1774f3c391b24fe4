/*
 * Drives the discovery card deck: each deck mode has its own mutable item list, edited in place,
 * and every change is published as a copy into one state flow that the UI reads. reloadProfiles
 * and loadInitialProfiles settle the drameren deck mode and load a first page without the profiles
 * whose likes are pending; loadMore pages further, and prepareDeck inserts interstitials and ads.
 * A like leaves tryLikeProfile as an AnimateLike effect, is popped and sent when paywallPrompt is
 * read, and returns through the pending-like flow to processSendLikeResult. Ad items keep their
 * own click and display bookkeeping in deckAdState.
 */
package com.aa.swipe.v3.discovery.domain.facade

import analytics.AnalyticsEventBuilder
import analytics.events.AnalyticsEvent
import app.discount.RateCardDiscountTimer
import app.discovery.sections.GenericProfile
import app.discovery.sections.ProfilePhotoSource
import app.featureflags.DramerenFeatureProvider
import app.featureflags.FeatureFlags
import app.feed.item.AttentionKind
import app.interstitial.model.PromoButton
import app.interstitial.model.PromoButton.ButtonBehavior
import app.interstitial.model.PromoButton.ButtonBehavior.BackBehavior
import app.interstitial.model.PromoButton.ButtonBehavior.CloseBehavior
import app.interstitial.model.PromoButton.ButtonBehavior.CopyBehavior
import app.interstitial.model.PromoButton.ButtonBehavior.DeepLinkBehavior
import app.interstitial.model.PromoButton.ButtonBehavior.NoopBehavior
import app.interstitial.model.PromoButton.ButtonBehavior.OpenTypeBehavior
import app.interstitial.model.PromoButton.ButtonBehavior.OpenUrlBehavior
import app.interstitial.model.PromoButton.ButtonBehavior.ReloadBehavior
import app.interstitial.model.PromoButton.ButtonBehavior.SentenceBehavior
import app.interstitial.model.PromoButton.ButtonBehavior.ShareBehavior
import app.interstitial.model.PromoButton.ButtonBehavior.ShowBehavior
import app.interstitial.model.PromoButton.ButtonBehavior.SkipBehavior
import app.ratecard.RateCardType2
import app.ratecard.discount.RateCardDiscountRepository
import app.sentencebuilder.SentenceBuilderConfig
import app.sentencebuilder.SentenceBuilderType
import attribute.value.SettingKey
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.api.dto.EventInfoDTO
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.main.config.domain.AppConfigLoader
import com.aa.swipe.main.config.repo.usersettings.MatchUserSettingsRepository
import com.aa.swipe.network.domains.counts.provider.AffinityCountsProvider
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.piertopier.domain.VoteTracker
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.network.domains.profile.model.LikesOriginType
import com.aa.swipe.swipe.SwipeDecision
import com.aa.swipe.swiper.model.config.CallaRoType
import com.aa.swipe.util.AppPreferences
import com.aa.swipe.v3.aisuggestions.optout.domain.AiSuggestionsOptOutController
import com.aa.swipe.v3.attention.domain.usecases.InteractionsResult
import com.aa.swipe.v3.attention.domain.usecases.LikeAnalytic
import com.aa.swipe.v3.attention.domain.usecases.OriginEligibility
import com.aa.swipe.v3.attention.domain.usecases.SwipeActionResult
import com.aa.swipe.v3.common.profile.domain.repo.DecisionResult
import com.aa.swipe.v3.common.profile.domain.usecase.DecisionOutcome
import com.aa.swipe.v3.common.profile.domain.usecase.DecisionUseCase
import com.aa.swipe.v3.common.profile.domain.usecase.SaveDecisionResultUseCase
import com.aa.swipe.v3.discovery.domain.model.AdClickResult
import com.aa.swipe.v3.discovery.domain.model.AdEvent
import com.aa.swipe.v3.discovery.domain.model.AdGesture
import com.aa.swipe.v3.discovery.domain.model.AdOutcome
import com.aa.swipe.v3.discovery.domain.model.AdRemovalRateCard
import com.aa.swipe.v3.discovery.domain.model.AdTarget
import com.aa.swipe.v3.discovery.domain.model.AiSuggestionsBanner
import com.aa.swipe.v3.discovery.domain.model.DecisionAdContext
import com.aa.swipe.v3.discovery.domain.model.DeckAdState
import com.aa.swipe.v3.discovery.domain.model.DeckMode
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainModel
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainProfile
import com.aa.swipe.v3.discovery.domain.model.DiscoveryItem
import com.aa.swipe.v3.discovery.domain.model.GoogleAdItem
import com.aa.swipe.v3.discovery.domain.model.Identifiable
import com.aa.swipe.v3.discovery.domain.model.SendLikeDecisionModel
import com.aa.swipe.v3.discovery.domain.model.hasAnyNonBlankText
import com.aa.swipe.v3.discovery.domain.model.hasLeadingText
import com.aa.swipe.v3.discovery.domain.repo.PendingDiscoveryLikeRepository
import com.aa.swipe.v3.discovery.domain.repo.PendingDiscoveryLikeResult
import com.aa.swipe.v3.discovery.domain.repo.ProfileFlagRepository
import com.aa.swipe.v3.discovery.domain.usecase.CursorDeckLoader
import com.aa.swipe.v3.discovery.domain.usecase.DeckLoader
import com.aa.swipe.v3.discovery.domain.usecase.DiscoveryDeckInterstitial
import com.aa.swipe.v3.discovery.domain.usecase.DiscoveryMappingInputs
import com.aa.swipe.v3.discovery.domain.usecase.DiscoveryProfilesResult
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
import com.aa.swipe.v3.drameren.domain.usecases.EvaluateDramerenModeStatusUseCase
import com.aa.swipe.v3.interstitial.domain.InterstitialDisplayTracker2
import com.aa.swipe.v3.interstitial.domain.InterstitialTypeRecorder
import com.aa.swipe.v3.profile.domain.facade.ImagePreloader
import com.aa.swipe.v3.profile.domain.usecase.BlockUserUseCase
import com.aa.swipe.v3.profile.domain.usecase.ProfileInteractionUseCase
import com.aa.swipe.v3.sentencebuilder.domain.usecase.SentenceBuilderConfigUseCase
import com.app.swipe.main.AppConfiguration
import com.app.swipe.main.MemberBalanceManager
import com.app.swipe.main.MemberFeature
import com.app.swipe.nav.option.NavMenuId
import com.app.swipe.v3.common.usecases.GetCallaRoUseCase
import com.app.swipe.v3.common.usecases.GetProfileItemsUseCase
import com.app.swipe.v3.common.usecases.GetProfileLayoutConfigUseCase
import com.app.swipe.v3.common.usecases.RewindDislikeUseCase
import com.app.swipe.v3.common.usecases.RewindResult
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import coroutine.dispatch.DispatcherProvider
import diagnostics.AdDiagnostics
import discovery.deck.DeckItem
import discoverycomponents.DiscoveryComponent
import interstitial2.InterstitialCTAModel
import com.aa.swipe.network.domains.analytics.dto.InterstitialEventType
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.coroutineContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import profile.format.ProfileLayoutItem

/**
 * Implements both DiscoveryFacade and DiscoveryContext, so visitors accepted by deck items receive
 * this instance as their context.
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
    private val appConfiguration: com.app.swipe.main.AppPreferences,
    private val memberManager: MemberBalanceManager,
    private val userSettingsRepo: MatchUserSettingsRepository,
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
    // Internal discovery state
    private val _internalState = MutableStateFlow(DiscoveryDomainModel())
    // Pending like success signal
    private val _pendingLikeSuccess = MutableSharedFlow<PendingLikeSuccessModel>()
    // One cache per deck mode
    private val deckCaches: Map<DeckMode, DeckCache> =
        DeckMode.values().associateWith { DeckCache() }
    // Decides which cache currentDeckCache returns, so every deck read and write in this class
    // follows it. Only restoreDramerenDeckMode, resolveHubState and resetDramerenMode change it.
    // Loaders compare against it after suspending, to drop results for a mode that is no longer
    // shown.
    private var selectedDeckMode: DeckMode = DeckMode.ForYou
    // Layout config stored by getLayoutConfig after its first successful load; nothing in this
    // class resets it, so later reloads reuse the first value.
    private var cachedLayoutConfig: List<ProfileLayoutItem>? = null
    /** Deck mode recorded for each pending profile key. */
    private val pendingProfileDeckModes: MutableMap<String, DeckMode> = mutableMapOf()
    // Set once by restoreDramerenDeckMode; until then reloadProfiles takes the restore branch
    // instead of comparing with the previous drameren status.
    private var hasRestoredDramerenDeckMode: Boolean = false
    // Result of the latest drameren evaluation in reloadProfiles, cleared by resetDramerenMode;
    // isDramerenModeEnabled combines it with the feature check.
    private var isDramerenModeActiveStatus: Boolean = false
    // Set when a sent like comes back unsuccessful in processSendLikeResult; while it is true,
    // tryLikeProfile refuses new likes, and only reset clears it.
    private var isPendingLikeQueueLocked: Boolean = false
    // Profile for which shouldShowMatchMessage last returned true; onProfileChanged resets the
    // swipe count once the shown profile matches it.
    private var lastUpsellPromptedProfileId: String? = null
    // CTA whose OpenTypeBehavior opened a subscription screen; onSubscriptionChanged reads its
    // purchasedBehavior to pick the follow-up effect and then clears it.
    private var selectedInterstitialCTA: InterstitialCTAModel? = null
    // True when restore found drameren enabled but inactive; it lets the first later reload that
    // sees drameren become active switch to the Drameren deck, even without the saved preference.
    private var wasDramerenInactiveAtRestore: Boolean = false
    /** In-flight drameren status evaluation, shared by concurrent callers. */
    private val dramerenEvaluationInFlight: AtomicReference<CompletableDeferred<Boolean>?> = AtomicReference(null)
    // Ad bookkeeping kept apart from the deck: ids displayed, clicked and claimed, ads waiting for
    // the user to return after a click, the ad whose URL is opening, and the ad whose removal rate
    // card was shown. Writes go through updateDeckAdState or update.
    private val deckAdState = MutableStateFlow(DeckAdState())
    // Collector of pending-like results; replaced by observePendingDiscoveryLikeResults and
    // cancelled by dispose.
    private var pendingDiscoveryLikeResultsJob: Job? = null
    // Starts collecting pending-like results as soon as the instance exists, so results of likes
    // sent earlier reach processSendLikeResult.
    init {
        initialize()
    }
    private fun initialize() {
        observePendingDiscoveryLikeResults()
    }
    // Maps the deck mode to the likes origin used for rewinds: Swiper when no drameren feature is
    // on, DramerenSearch for the Drameren deck, and DramerenForYou for any other mode.
    private fun DeckMode.getLikesOriginType(provider: DramerenFeatureProvider): LikesOriginType = when {
        !provider.isAnyDramerenEnabled() -> LikesOriginType.Swiper
        this == DeckMode.Drameren -> LikesOriginType.DramerenSearch
        else -> LikesOriginType.DramerenForYou
    }
    // Same split for analytics and rate cards: DISCOVERY with the feature off, DRAMEREN_HUB for
    // the Drameren deck, DRAMEREN_FOR_YOU otherwise.
    private fun DeckMode.toSourceOrigin(provider: DramerenFeatureProvider): SourceOrigin = when {
        !provider.isAnyDramerenEnabled() -> SourceOrigin.DISCOVERY
        this == DeckMode.Drameren -> SourceOrigin.DRAMEREN_HUB
        else -> SourceOrigin.DRAMEREN_FOR_YOU
    }
    // Returns a new empty DiscoveryComponent object on each call.
    override fun component(): DiscoveryComponent = object : DiscoveryComponent {}
    // Nothing calls it.
    override fun composeExposurePrimetimeV3Eligible() {}
    // Clearing filters reloads the deck from scratch through loadInitialProfiles.
    override suspend fun clearFilters() = loadInitialProfiles()
    // Origin of the selected deck mode; the super like threshold checks use it.
    fun getDiscoveryState(): SourceOrigin = selectedDeckMode.toSourceOrigin(dramerenFeatureProvider)
    // True only when the app config flag is on, the opt-out controller reports exactly true (null
    // counts as off) and the AiSuggestionsEnabled feature flag is on; isAdEligibleProfile and
    // isSwipeEligible read it.
    val isAiSuggestionsAvailable: Boolean
        get() = (
            appConfiguration.aiSuggestionsEnabled
                .value &&
                aiSuggestionsOptOutFacade.isEnabled.value == true &&
                FeatureFlags.AiSuggestionsEnabled.isEnabled()
            )
    // Drops the listed ids from the selected deck only; the other mode caches keep them. When
    // anything was removed, the ads are dismissed and destroyed, and prepareDeck may insert a
    // fresh interstitial before the deck is published.
    override suspend fun removeProfiles(userIdsToRemove: Set<String>) {
        val removed = currentDeckItems().removeAll { it.id in userIdsToRemove }
        if (removed) {
            removeAdItems()
            prepareDeck()
            // Retry until the new state is stored without a concurrent change in between.
            do {
                val value = _internalState.value
            } while (
                !_internalState.compareAndSet(
                    value,
                    value.copy(
                        profileDeck = currentDeckItems().toImmutableList(),
                    ),
                )
            )
        }
    }
    // Reflects the status stored by the latest reloadProfiles or resetDramerenMode, not a live
    // check.
    val isDramerenModeEnabled: Boolean
        get() {
            return dramerenFeatureProvider.isAnyDramerenEnabled() && isDramerenModeActiveStatus
        }
    // Puts profileToRewind back on top of the deck and clears the rewind fields in both state and
    // cache; it returns at once when nothing is stored to rewind. resetDeck publishes
    // AnimateRewind for that same profile without touching the deck.
    override fun clearProfiles() {
        val restoredProfile = _internalState.value.profileToRewind ?: return

        // The card on top is replaced: an ad is dismissed and destroyed, a DiscoveryItem is
        // dropped, and any other item stays beneath the restored profile.
        val topItem = currentDeckItems().firstOrNull()
        if (topItem is GoogleAdItem) {
            dismissAd(topItem)
        } else {
            if (topItem is DiscoveryItem) {
                currentDeckItems().removeAt(0)
            }
        }
        currentDeckItems().add(0, restoredProfile)

        do {
            val value = _internalState.value
        } while (
            !_internalState.compareAndSet(
                value,
                value.copy(
                    profileDeck = currentDeckItems().toImmutableList(),
                    profileToRewind = null,
                    isRewindAvailable = false,
                    isProcessingDecision = false,
                    uiEvent = DiscoveryEffect.Idle,
                ),
            )
        )
        // The cache copies mirror the state, so a switch of deck mode and back, through
        // createState, does not bring the rewind back.
        currentDeckCache().profileToRewind = null
        currentDeckCache().isRewindAvailable = false
        countsProvider.refreshCounts()
    }
    // Publishes a subscription effect for the given rate card with no profile to rewind, then
    // clears isProcessingDecision in a second update, so observers can see the effect while the
    // flag is still set.
    fun showRateCard(
        rateCardType: RateCardType2,
        sourceOrigin: SourceOrigin,
        sourceEvent: SourceEvent,
        userId: String,
    ) {
        do {
            val value = _internalState.value
        } while (
            !_internalState.compareAndSet(
                value,
                value.copy(
                    uiEvent =
                        DiscoveryEffect.ShowSubscription(
                            rateCardType = rateCardType,
                            sourceOrigin = sourceOrigin,
                            sourceEvent = sourceEvent,
                            userProfileToRewind = null,
                            userId = userId,
                        ),
                    profileDeck = currentDeckItems().toImmutableList(),
                    isRewindAvailable = false,
                ),
            )
        )
        _internalState.update { it.copy(isProcessingDecision = false) }
    }
    // Synchronous eligibility check: the profile must be popular, one of the two swipe access
    // checks must pass, and isOriginAllowed must accept the current origin. shouldShowMatchMessage
    // uses the suspend checkOriginAllowed instead and also records the profile.
    override fun isProfileEligible(profile: GenericProfile): Boolean {
        val isPopular = profile.additionalUserData?.isPopular == true
        val hasAccess = isDiscoverySwipeEnabled() || isSimplfiedSwipingV2Enabled()
        return hasAccess && isPopular && isSuperLikeUpsellWithinThreshold.isOriginAllowed(getDiscoveryState())
    }
    // Publishes ShowGenericErrorDialog with the current deck and rewind disabled; handleLikeResult
    // calls it on an error, and on a like limit when no tier rate card is enabled.
    fun setIdleUiEvent() {
        do {
            val value = _internalState.value
        } while (
            !_internalState.compareAndSet(
                value,
                value.copy(
                    uiEvent =
                        DiscoveryEffect
                            .ShowGenericErrorDialog,
                    profileDeck = currentDeckItems().toImmutableList(),
                    isRewindAvailable = false,
                ),
            )
        )
    }
    override suspend fun reloadProfiles() {
        // With the feature off, drameren mode is reset on every reload and no status is evaluated.
        if (!dramerenFeatureProvider.isAnyDramerenEnabled()) {
            resetDramerenMode()
            return
        }
        // A single evaluation is shared with any concurrent caller through evaluateDramerenStatus.
        val canSwipeAsGuys = evaluateDramerenStatus()
        // Status from the previous reload, needed to detect an inactive-to-active transition
        // below.
        val wasBlockedPreviously = isDramerenModeActiveStatus
        isDramerenModeActiveStatus = canSwipeAsGuys

        if (!hasRestoredDramerenDeckMode) {
            // The first reload after creation only restores the saved mode and publishes; it never
            // switches decks itself.
            restoreDramerenDeckMode(canSwipeAsGuys)
            updateState(isLoading = false, isProcessingDecision = false)
            return
        }

        // Drameren is no longer allowed while its deck is selected, so the drameren mode is reset
        // instead of keeping that deck.
        if (!canSwipeAsGuys && selectedDeckMode == DeckMode.Drameren) {
            resetDramerenMode()
            return
        }

        // True only when drameren goes from inactive to active within this reload; any other case,
        // or a deck mode other than ForYou, just publishes state.
        val isUnblocked = !wasBlockedPreviously && canSwipeAsGuys
        if (!isUnblocked || selectedDeckMode != DeckMode.ForYou) {
            updateState(isLoading = false, isProcessingDecision = false)
            return
        }

        // Switches automatically when restore saw drameren inactive, or when the user last chose
        // the Drameren deck. Example: the first reload evaluates false, restores ForYou and sets
        // wasDramerenInactiveAtRestore; a later reload that evaluates true reaches this branch and
        // selects Drameren.
        val shouldPush = wasDramerenInactiveAtRestore || getIsPrefFlagEnabled()

        if (shouldPush) {
            // Cleared before switching so the restore-time condition triggers at most one
            // automatic switch to the Drameren deck.
            wasDramerenInactiveAtRestore = false
            // resolveHubState may call loadInitialProfiles, which calls reloadProfiles again; that
            // nested call sees the status already true, so it only publishes state.
            resolveHubState(DeckMode.Drameren)
        } else {
            updateState(isLoading = false, isProcessingDecision = false)
        }
    }
    // After this, tryLikeProfile accepts likes again unless a decision is still processing.
    override fun reset() {
        // Only the like-queue lock is cleared; deck mode and drameren flags keep their values.
        isPendingLikeQueueLocked = false
    }
    // Exposes the internal state directly; every mutation below replaces the whole
    // DiscoveryDomainModel.
    override val profilesFlow: StateFlow<DiscoveryDomainModel>
        get() = _internalState
    // Pops the top deck item; a pending like is sent right away unless it still waits for a message.
    override val paywallPrompt: DiscoveryEffect.PendingLikePayload?
        get() {
            // Reading this property has side effects. The event is captured first because the
            // update below replaces it with Idle.
            val currentEvent = _internalState.value.uiEvent

            currentDeckItems().removeFirstOrNull()
            _internalState.update { state ->
                state.copy(
                    uiEvent = DiscoveryEffect.Idle,
                    profileDeck = currentDeckItems().toImmutableList()
                )
            }

            // Only an AnimateLike from tryLikeProfile carries a payload; any other event still
            // pops the top card and returns null.
            val payload = (currentEvent as? DiscoveryEffect.AnimateLike)?.pendingLike
            payload ?: return null

            // The payload goes back to the caller unsent only when the message bar is enabled in
            // state and the like allows an optional message. Otherwise it is sent here, and its
            // result later arrives through the pending-like flow at processSendLikeResult.
            if (_internalState.value.isMessageBarInDiscoveryEnabled && payload.optionalMessage ) {
                return payload
            } else {
                sendPendingDiscoveryLike.send(
                    profile = payload.profile,
                    itemsPresented = payload.itemsPresented,
                    itemsSeen = payload.itemsSeen,
                    likesYouTagDisplay = payload.likesYouTagDisplay,
                    isSuperLikeReveal = payload.isSuperLikeReveal,
                    hasMessage = payload.hasMessage,
                    sourceOrigin = payload.sourceOrigin,
                    message = payload.message,
                    isSuperLike = payload.isSuperLike,
                    isSwiped = payload.isSwiped,
                    contextTrackingId = payload.contextTrackingId,
                    analyticEventElement = payload.analyticEventElement,
                    analyticEventElementIndex = payload.analyticEventElementIndex,
                    hideMatchMessageInput = payload.hideMatchMessageInput,
                    isFromSuperLikeUpsell = payload.sendLikeDecisionModel?.isSuperLike ?:false,
                    hasAiSuggestions = payload.profile.isAdEligibleProfile(),
                    primaryPhotoHasAiSuggestion = payload.profile.isSwipeEligible(),
                    adContext = payload.adContext,
                )
            }
            return null

        }
    // The displayed visitor receives this instance as the DiscoveryContext and decides what the
    // swiped item does.
    override suspend fun onItemSwiped(item: DeckItem) {
        item.accept(this, this.displayedVisitor)
    }
    override suspend fun onUpsellResult(isPurchased: Boolean) {
        onSubscriptionChanged(isPurchased)
    }
    /** Reports the ad as declined without a swipe. */
    override suspend fun markAdSeen(adId: String) {
        recordAdInteraction(
            adId = adId,
            interactionType = "No Swipe",
            outcome = AdOutcome.Cancelled,
            diagnosticEvent = AdEvent.SwipedAway,
            gestureEvent = AnalyticsEvent.AD_NO
        )
    }
    // Counts only the first click per ad id: updateDeckAdState returns false when the id is
    // already in clickedIds, so repeat taps send no analytics or reports.
    suspend fun onAdClicked(adId: String) {
        val adItem = findAdItem(adId) ?: return
        val updated = updateDeckAdState { state -> if (adId in state.clickedIds) null else state.copy(clickedIds = state.clickedIds + adId) }
        if (!updated) return
        trackEvent(AnalyticsEvent.AD_CLICK, adItem.buildTrackingParams())
        reportDiscoveryAdClick.trackClick(adItem)
        reportDiscoveryAdInterstitialEvent.reportOutcome(adItem, AdOutcome.Tapped)
    }
    // Handles a render failure of an ad in the current deck: records it, dismisses and destroys
    // the ad, and reports it as cancelled, with the failure reason added to the tracking params.
    override suspend fun reportAd(adId: String, reason: String) {
        val adItem = findAdForRemoval(adId) ?: return
        adDiagnostics.record(AdEvent.RenderFailed(reason))
        dismissAd(adItem)
        resetDeckState()
        trackEvent(AnalyticsEvent.AD_RENDER_FAILURE, adItem.buildTrackingParams() + ("Reason" to reason))
        reportDiscoveryAdInterstitialEvent.reportOutcome(adItem, AdOutcome.Cancelled)
    }
    // Ignored while a decision is processing. A dismiss behaviour goes through refreshDeck. Any
    // other button needs a DiscoveryItem on top; it marks a decision in progress, animates the
    // card as a non-swiped like, and lets handleButtonAction publish the effect and clear the
    // flag.
    override suspend fun handleButtonClick(button: InterstitialCTAModel) {
        if (_internalState.value.isProcessingDecision) return

        val isDismissAction = button.behavior is PromoButton.ButtonBehavior.DismissBehavior

        if (isDismissAction) {
            refreshDeck()
            return
        }

        val currentTopItem = currentDeckItems().firstOrNull() as? DiscoveryItem ?: return

        _internalState.update { state ->
            state.copy(isProcessingDecision = true, uiEvent = DiscoveryEffect.AnimateLike(isSwiped = false, isSuperLike = false, domainItem = currentTopItem))
        }

        markInterstitial.recordInterstitialType(currentTopItem.name, InterstitialEventType.Complete)
        handleButtonAction(currentTopItem.sourceOrigin, currentTopItem.sourceEvent, currentTopItem.offerTypes, button, currentTopItem.id)
    }
    // Passes on the interstitial on top: marks a decision in progress, records a dismiss, and
    // publishes AnimateInterstitialPass with a fresh timer end. It does nothing while a decision
    // is processing or when the top item isn't a DiscoveryItem.
    override suspend fun refreshDeck() {
        if (_internalState.value.isProcessingDecision) return

        val currentTopItem = currentDeckItems().firstOrNull() as? DiscoveryItem ?: return

        _internalState.update { state -> state.copy(isProcessingDecision = true) }

        markInterstitial.recordInterstitialType(currentTopItem.name, InterstitialEventType.Dismiss)

        val timerEnd = getRateCardTimerEnd()

        _internalState.update { state ->
            state.copy(uiEvent = DiscoveryEffect.AnimateInterstitialPass(currentTopItem), discountTimerEndMilli = timerEnd)
        }
    }
    // After a purchase it waits for the job from observeTimer to finish, then sets the timer to 0;
    // otherwise it reloads the running timer end. Either way the deck is republished and the event
    // reset to Idle.
    override suspend fun syncPurchaseState(isPurchased: Boolean) {
        val timerEnd = if (isPurchased) {
            rateCardDiscountTimerRepo.observeTimer().join()
            0L
        } else {
            getRateCardTimerEnd()
        }

        _internalState.update { state ->
            state.copy(
                profileDeck = currentDeckItems().toImmutableList(),
                discountTimerEndMilli = timerEnd,
                uiEvent = DiscoveryEffect.Idle
            )
        }
    }
    // Clears the click-return bookkeeping on every call. Only on a purchase is the ad whose
    // remove-ads rate card was opened through findAd dismissed and destroyed, and only if it is
    // still in the current deck.
    override suspend fun applyPurchaseState(isPurchased: Boolean) {
        val previousRemovalAdId = deckAdState.value.removalRateCardAdId
        updateDeckAdState { state ->
            state.copy(awaitingReturn = emptyList(), openingUrlAd = null, removalRateCardAdId = null)
        }
        if (isPurchased) {
            if (previousRemovalAdId != null) {
                findAdItem(previousRemovalAdId)?.let { dismissAd(it) }
            }
            adFacade.isBannerShowing()
            resetDeckState()
        }
    }
    /**
     * Loads the inputs for the summary mapper one after another.
     */
    private suspend fun fetchDiscoveryData(): DiscoveryMappingInputs {
        // These three calls run one after another; fetchDeck runs the same three in parallel with
        // async.
        val layoutConfig = getLayoutConfig()
        val formatTemplates = getFormatTemplatesUseCase.getProfileItems()
        val sentenceBuilderConfig = fetchSentenceBuilderConfig()
        return DiscoveryMappingInputs(
            layoutConfig = layoutConfig,
            formatTemplates = formatTemplates.orEmpty(),
            sentenceBuilderConfig = sentenceBuilderConfig
        )
    }
    // Cancels any previous collector first, so at most one job forwards results to
    // processSendLikeResult; the collection runs on the main scope.
    fun observePendingDiscoveryLikeResults() {
        pendingDiscoveryLikeResultsJob?.cancel()

        pendingDiscoveryLikeResultsJob = scope.mainScope.launch {
            pendingDiscoveryLikeRepository.pendingLikeResults.collect(DeckUpdateCollector())
        }
    }
    // The fetch is launched on the IO scope only while the prefetch policy reports an open window,
    // and its result isn't awaited here.
    fun prefetchDiscoveryAd() {
        if (shouldPrefetchDiscoveryAd.isPrefetchWindowOpen()) {
            scope.ioScope.launch {
                adFacade.fetchBouncerState()
            }
        }
    }
    /**
     * Due to the fact that this is upsell logic we need to check for the one interrupters
     * First of which is if the profile is popular.
     */
    override suspend fun shouldShowMatchMessage(profile: GenericProfile): Boolean {
        // A profile that isn't popular gets no upsell and no record. Otherwise the origin
        // threshold decides, and a true result records the user id for onProfileChanged.
        if (profile.additionalUserData?.isPopular != true) return false
        val isWithinThreshold = isSuperLikeUpsellWithinThreshold.checkOriginAllowed(getDiscoveryState())
        if (isWithinThreshold) {
            lastUpsellPromptedProfileId = profile.userId
        }
        return isWithinThreshold

    }
    // Fills the cache of one unselected mode in the background, so a deck switch can show items at
    // once. It is skipped when drameren mode isn't enabled, when that cache already has items, or
    // when a page load for it is running.
    suspend fun prefetchInactiveDecks() {
        if (!isDramerenModeEnabled) return

        // First mode, in declaration order, that isn't the selected one.
        val inactiveMode = DeckMode.values().firstOrNull { it != selectedDeckMode } ?: return
        val inactiveCache = deckCaches.getValue(inactiveMode)
        if (inactiveCache.items.isNotEmpty() || inactiveCache.isPaginating.get()) return
        // The flag check above is a cheap early exit; this compareAndSet is what actually claims
        // the load, so two concurrent callers can't both fetch.
        if (!inactiveCache.isPaginating.compareAndSet(false, true)) return

        try {
            val inactiveDeck = getDiscoveryProfilesUseCase.loadDeckPage(
                null,
                deckMode = inactiveMode,
                mappingInputs = { fetchDiscoveryData() }
            ) ?: return
            inactiveCache.items.clear()
            inactiveCache.items.addAll(inactiveDeck.profiles)
            inactiveCache.nextCursor = inactiveDeck.nextCursor
            // Profiles with likes still pending are stripped, so a liked card can't reappear in
            // the other deck.
            val pendingLikedIds = pendingDiscoveryLikeRepository.getPendingProfiles().map { profile -> profile.id }.toSet()
            inactiveCache.items.removeIf { item -> item.id in pendingLikedIds }
        } catch (error: Exception) {
            Logger.error("DiscoveryFacade", error, "Failed to prefetch inactive Discovery deck: ${error.message}")
        } finally {
            // Runs on every exit, including the return on a null result, so later prefetches and
            // loadMore calls are not blocked.
            inactiveCache.isPaginating.set(false)
        }
    }
    override suspend fun sendLikeDecision(
        model: SendLikeDecisionModel,
        message: String,
        hideMatchMessageInput: Boolean
    ): Boolean {
        return sendLikeOnProfileDecision(model, message = message, hideMatchMessageInput = hideMatchMessageInput)
    }
    // Fetches one profile by user id for the selected mode and puts it on top of the deck. A null
    // profile or a load failure leaves the deck unchanged; failures are only logged.
    override suspend fun undoLike(userId: String) {
        val deepLinkedProfile = try {
            val layoutConfig = getLayoutConfig()
            val formattingResult = getFormatTemplatesUseCase.getProfileItems().orEmpty()
            getSingleDiscoveryProfileUseCase.buildDeck(
                userId = userId,
                layoutConfig = layoutConfig,
                deckMode = selectedDeckMode,
                formatTemplates = formattingResult
            ) ?: return
        } catch (error: Exception) {
            Logger.error("DiscoveryFacade", error, "Failed to load deep-link profile $userId")
            return
        }

        // Any existing copy is dropped first so the profile appears once. Ads are dismissed and
        // destroyed so no ad sits ahead of it, and prepareDeck may then insert a new interstitial.
        currentDeckItems().removeIf { it.id == deepLinkedProfile.id }
        removeAdItems()
        currentDeckItems().add(0, deepLinkedProfile)
        prepareDeck()
        _internalState.update {
            it.copy(
                profileDeck = currentDeckItems().toImmutableList()
            )
        }
    }
    // Moves past the top card without recording a decision: pops it, resets the ad slots, lets
    // prepareDeck insert an interstitial, starts an ad prefetch, and then publishes with rewind
    // disabled.
    override suspend fun refreshProfiles() {
        // Remove the top profile of the deck
        if (currentDeckItems().isNotEmpty()) {
            currentDeckItems().removeAt(0)
        }

        adFacade.resetSlots()
        prepareDeck()
        prefetchDiscoveryAd()

        // Premium members get no discount timer; a running one is cleared
        val isPremiumUser = memberManager.isPremiumTier()
        // Example: a premium member with a stored end of 1 000 000 gets observeTimer called and 0
        // published, while a non-premium member keeps the stored value.
        val discountTimerEnd = if (isPremiumUser) {
            if (_internalState.value.discountTimerEndMilli > 0L) {
                rateCardDiscountTimerRepo.observeTimer()
            }
            0L
        } else {
            _internalState.value.discountTimerEndMilli
        }

        _internalState.update {
            it.copy(
                profileDeck = currentDeckItems().toImmutableList(),
                isRewindAvailable = false,
                discountTimerEndMilli = discountTimerEnd,
                profileToRewind = null,
                uiEvent = DiscoveryEffect.Idle,
            )
        }

        // Ensure rewind is disabled for next swipe
        currentDeckCache().profileToRewind = null
        currentDeckCache().isRewindAvailable = false
    }
    // Reloads the selected deck from scratch. reloadProfiles runs first because it may restore or
    // change selectedDeckMode, so the clearing below targets the right cache. All ads are
    // destroyed, and the cache's cursor and rewind fields are reset before the loading state is
    // published.
    override suspend fun loadInitialProfiles(showLoading: Boolean) {
        adFacade.applySlotConditions(null)
        reloadProfiles()
        clearAllAds()
        currentDeckItems().clear()
        currentDeckCache().nextCursor = null
        currentDeckCache().profileToRewind = null
        currentDeckCache().isRewindAvailable = false

        updateState(isLoading = true, isProcessingDecision = false)

        try {
            // Get Self Profile
            val authReq = affinityProfileRepo.fetchSelfUser(forceRefetch = false)

            // Get Profiles
            val mode = selectedDeckMode
            // fetchDeck starts its three lookups in this scope, so they finish or are cancelled
            // before the result is used.
            val result = coroutineScope {
                fetchDeck(this, mode)
            }

            // Abort if mode switched
            if (mode != selectedDeckMode) return

            // Preload the first profile's photo and face photo,
            // then the photos of the next three profiles.
            val firstPhoto = result.profiles.firstOrNull()?.photos?.firstOrNull()
            // Preloading starts with only the first photo of the first card, then every photo of
            // the second to fourth cards; for a result of two profiles, only the second profile's
            // photos are taken.
            firstPhoto?.let {
                imagePreloader.preloadImages(listOfNotNull(it.url, it.facePhotoUrl))
            }
            val nextProfileImages = result.profiles.drop(1).take(3).flatMap { profile ->
                profile.photos.flatMap { listOfNotNull(it.url, it.facePhotoUrl) }
            }
            if (nextProfileImages.isNotEmpty()) {
                imagePreloader.preloadImages(nextProfileImages)
            }

            currentDeckItems().addAll(result.profiles)
            currentDeckCache().nextCursor = result.nextCursor

            // Profiles whose likes are still being sent are removed, so they can't be shown again.
            val pendingActions = pendingDiscoveryLikeRepository.getPendingProfiles()
            for (action in pendingActions) {
                currentDeckItems().removeIf { item -> item.id == action.id }
            }

            prepareDeck()
            prefetchDiscoveryAd()
            // When the deck is empty after filtering, loadDeckInterstitial appends a deck
            // interstitial if one is available.
            if (currentDeckItems().isEmpty()) {
                loadDeckInterstitial()
            }

            val discountTimerEnd = getRateCardTimerEnd()

            _internalState.update {
                it.copy(
                    isLoading = false,
                    profileDeck = currentDeckItems().toImmutableList(),
                    selfUser = authReq.data,
                    nextCursor = currentDeckCache().nextCursor,
                    selectedDeckMode = selectedDeckMode,
                    isDramerenModeEnabled = dramerenFeatureProvider.isAnyDramerenEnabled(),
                    isRewindAvailable = currentDeckCache().isRewindAvailable,
                    discountTimerEndMilli = discountTimerEnd,
                    profileToRewind = currentDeckCache().profileToRewind
                )
            }

            // Runs after the state is published, so the selected deck is visible before the other
            // mode's page is fetched.
            prefetchInactiveDecks()
        } catch (e: Exception) {
            // Any failure, including one from the self-user fetch, publishes the message with
            // loading off, and the cleared cache stays empty.
            updateState(isLoading = false, error = e.message, isProcessingDecision = false)
        }
    }
    // True when the profile has leading text and AI suggestions are available; like analytics send
    // it as primaryPhotoHasAiSuggestion.
    fun DiscoveryDomainProfile.isSwipeEligible(): Boolean = hasLeadingText() && isAiSuggestionsAvailable
    // Resets the swipe count once the shown profile is the one last prompted in
    // shouldShowMatchMessage, and forgets that profile so the reset happens only once.
    override fun onProfileChanged(currentProfile: GenericProfile) {
        if (lastUpsellPromptedProfileId != currentProfile.userId) return

        swipeCounter.resetSwipeCount()
        lastUpsellPromptedProfileId = null
    }
    // Switches the selected deck mode and returns what the caller must show. A switch is saved in
    // user settings and app preferences, clears the restore-time flag, and publishes the new cache
    // at once; an empty cache is then loaded, otherwise the other mode is prefetched.
    override suspend fun resolveHubState(deckMode: DeckMode): DiscoveryHubState {
        // With the feature off, any drameren selection is reset and the caller proceeds as if the
        // request was honoured.
        if (!dramerenFeatureProvider.isAnyDramerenEnabled()) {
            resetDramerenMode()
            return DiscoveryHubState.Selected
        }

        // Drameren is requested but not turned on for this user, so the hub must be shown first;
        // nothing is switched or persisted.
        if (deckMode == DeckMode.Drameren && !isDramerenModeEnabled) {
            return DiscoveryHubState.RequiresDramerenHub
        }

        if (selectedDeckMode == deckMode) {
            return DiscoveryHubState.Selected
        }

        selectedDeckMode = deckMode
        wasDramerenInactiveAtRestore = false
        userSettingsManager.putUserKeyValue(
            SettingKey.LastKnownDramerenModeSelected,
            deckMode == DeckMode.Drameren,
        )

        prefs.setLastKnownDramerenModeSelected(selectedDeckMode == DeckMode.Drameren)
        val currentCache = currentDeckCache()

        // Loading shows only when the newly selected cache is empty; the default argument also
        // puts the discount timer in state back to 0.
        updateState(currentCache.items.isEmpty(), null, false, DiscoveryEffect.Idle)

        if (currentCache.items.isEmpty()) {
            loadInitialProfiles(true)
        } else {
            prefetchInactiveDecks()
        }

        return DiscoveryHubState.Selected
    }
    // Builds a state from the current model with the selected cache's items, cursor and rewind
    // fields and fresh flag reads; arguments left at their defaults reset the event to Idle and
    // the timer to 0.
    fun createState(
        isLoading: Boolean,
        error: String? = null,
        isProcessingDecision: Boolean,
        uiEvent: DiscoveryEffect = DiscoveryEffect.Idle,
        discountTimerEndMilli: Long = 0,
    ): DiscoveryDomainModel {
        val currentCache = currentDeckCache()

        return _internalState.value.copy(
            isLoading = isLoading,
            error = error,
            profileDeck = currentCache.items.toImmutableList(),
            nextCursor = currentCache.nextCursor,
            selectedDeckMode = selectedDeckMode,
            isDramerenModeEnabled = dramerenFeatureProvider.isAnyDramerenEnabled(),
            isRewindAvailable = currentCache.isRewindAvailable,
            isMessageBarInDiscoveryEnabled = isMessageInDiscoveryEnabled(),
            discountTimerEndMilli = discountTimerEndMilli,
            profileToRewind = currentCache.profileToRewind,
            uiEvent = uiEvent,
            isProcessingDecision = isProcessingDecision,
        )
    }
    // Replaces the state outright with the result of createState.
    fun updateState(
        isLoading: Boolean,
        error: String? = null,
        isProcessingDecision: Boolean,
        uiEvent: DiscoveryEffect = DiscoveryEffect.Idle,
        discountTimerEndMilli: Long = 0,
    ) {
        _internalState.value = createState(
            isLoading,
            error,
            isProcessingDecision,
            uiEvent,
            discountTimerEndMilli,
        )
    }
    // When the top item is a DiscoveryItem it is removed: an ad through dismissAd, which also
    // destroys it, and anything else directly. The deck is then republished with an Idle event.
    suspend fun onResume() {
        (currentDeckItems().firstOrNull() as? DiscoveryItem)?.let { removedItem ->
            if (removedItem is GoogleAdItem) {
                dismissAd(removedItem)
            } else {
                currentDeckItems().removeAt(0)
            }
        }

        _internalState.update { current ->
            current.copy(
                profileDeck = currentDeckItems().toImmutableList(),
                uiEvent = DiscoveryEffect.Idle,
            )
        }
    }
    // Returns the ad only to the first claimer: a second call with the same id finds it in
    // claimedIds and gets null, as does any id that isn't in the current deck.
    fun claimAdItem(adId: String): GoogleAdItem? {
        val ad = findAdItem(adId) ?: return null
        return if (updateDeckAdState { if (adId in it.claimedIds) null else it.copy(claimedIds = it.claimedIds + adId) }) ad else null
    }
    // processSendLikeResult emits here after a confirmed like; with the default settings of
    // MutableSharedFlow, anything emitted while no one collects is dropped.
    override val pendingLikeSuccess: SharedFlow<PendingLikeSuccessModel> = _pendingLikeSuccess
    // Publishes the current cache's items into state; callers use it after they edit the deck in
    // place.
    fun resetDeckState() {
        _internalState.update {
            it.copy(profileDeck = currentDeckItems().toImmutableList())
        }
    }
    // Handles the remove-ads tap on an ad in the current deck. It tracks the tap, remembers the ad
    // id so applyPurchaseState can dismiss the ad after a purchase, and returns the rate card
    // built by the factory; an unknown id returns null with nothing tracked.
    override fun findAd(adId: String): AdRemovalRateCard? {
        val ad = findAdItem(adId)
        if (ad == null) {
            return null
        }
        trackEvent(
            AnalyticsEvent.AD_REMOVE_ADS_TAPPED, ad.buildTrackingParams()
        )

        updateDeckAdState { it.copy(removalRateCardAdId = adId) }

        return getAdRemovalRateCard.createAdSettings()
    }
    // Counts swipes for the ad context as the banner facade's swipe position plus likes not yet
    // confirmed. Example: position 5 with 2 pending likes gives adSwipeCount 7.
    fun getLikeLimitInfo(
        pendingLikes: Int = 0,
    ): DecisionAdContext {
        val likesUsed = adFacade.state.value.swipeProgress.position
        return DecisionAdContext(
            adSwipeCount = likesUsed.toLong() + pendingLikes,
            adsEnabled = isAdsEnabledForMember.areAdsEnabled(),
        )
    }
    // Destroys every ad across all deck caches, not just the selected one; the list is built
    // before the loop, so dismissAd can edit the caches while the loop runs.
    fun clearAllAds() {
        val allAdItems = deckCaches.values
            .flatMap { it.items }
            .filterIsInstance<GoogleAdItem>()
        for (adItem in allAdItems) {
            dismissAd(adItem)
        }

        // Empty the ad buffer, then destroy the ads it held.
        var ads = emptyList<GoogleAdItem>()
        // update can rerun the lambda on contention; the last run is the one stored, so ads ends
        // up holding exactly the list that was cleared.
        deckAdState.update {
            ads = it.awaitingReturn
            it.copy(awaitingReturn = emptyList())
        }
        for (ad in ads) {
            ad.loadedAd.destroy()
        }
    }
    // On success, removes the user from the selected deck and clears rewind in both state and
    // cache, since the blocked user may be the rewind target. A user who isn't in the deck changes
    // nothing locally.
    override suspend fun blockUser(userId: String) {
        val result = blockUserUseCase.blockUser(userId)

        if (result.isSuccess) {
            val item = currentDeckItems().firstOrNull { it.id == userId }
            if (item != null) {
                currentDeckItems().remove(item)
                _internalState.update {
                    it.copy(
                        profileDeck = currentDeckItems().toImmutableList(),
                        isRewindAvailable = false,
                        profileToRewind = null
                    )
                }
                currentDeckCache().profileToRewind = null
                currentDeckCache().isRewindAvailable = false
                countsProvider.refreshCounts()
            }
        }
    }
    // Only refreshes the self user in state; failures are logged and the old value is kept.
    override suspend fun clearHistory() {
        try {
            val user = affinityProfileRepo.fetchSelfUser(false).data
            _internalState.update { it.copy(selfUser = user) }
        } catch (e: Exception) {
            Logger.error("DiscoveryFacade", e, "Failed to refresh self profile: ${e.message}")
        }
    }
    // handleGesture uses this when the ad stays usable after a click; that ad goes into
    // awaitingReturn, and onRefresh or clearAllAds destroys it later.
    fun dismissAdItem(adItem: GoogleAdItem) {
        // The loaded ad is kept alive: only the deck item goes.
        removeAdItem(adItem)
        resetDeckState()
    }
    // Removes the item from every cache and from the ad state, destroys the loaded ad and
    // republishes; a destroyed ad must not be shown again.
    fun dismissAd(adItem: GoogleAdItem) {
        removeAdItem(adItem)
        adItem.loadedAd.destroy()
        resetDeckState()
    }
    // Acts only on a profile present in the selected deck. A missing tracking id is sent as an
    // empty string, and the origin follows the selected mode. A successful report removes the
    // profile and clears rewind, as blockUser does.
    override suspend fun reportUser(
        userId: String,
        detail: String,
        reportType: Int,
        isConnection: Boolean,
    ) {
        val profile = currentDeckItems().firstOrNull { it.id == userId } as? DiscoveryDomainProfile
            ?: return

        val params = ProfileInteractionUseCase.Params(
            userId,
            profile.trackingId ?: "",
            detail,
            reportType,
            isConnection,
            selectedDeckMode.toSourceOrigin(dramerenFeatureProvider),
        )
        val result = reportOrUnmatchUserUseCase.execute(params)

        if (result.isSuccess) {
            currentDeckItems().remove(profile)
            _internalState.update {
                it.copy(
                    profileDeck = currentDeckItems().toImmutableList(),
                    isRewindAvailable = false,
                    profileToRewind = null
                )
            }
            currentDeckCache().profileToRewind = null
            currentDeckCache().isRewindAvailable = false
            countsProvider.refreshCounts()
        }
    }
    // Sends a NO decision for the profile and, on success, tracks the pass and publishes
    // AnimatePass with the photo source; the deck itself is not edited here. onProfileViewed later
    // removes the card and reads this AnimatePass item for analytics.
    override suspend fun onProfileLiked(profile: GenericProfile, item: ProfilePhotoSource?) {
        if (_internalState.value.isProcessingDecision) return
        val discoveryDomainProfile =
            currentDeckItems().find { it.id == profile.userId } as? DiscoveryDomainProfile
                ?: return
        _internalState.update { it.copy(isProcessingDecision = true) }
        val sourceOrigin = selectedDeckMode.toSourceOrigin(dramerenFeatureProvider)

        // The ad context is read before the decision, so it reflects counts from before this pass.
        val decisionInfo = getLikeLimitInfo()
        try {
            when (val outcome = sendUserProfileDecisionUseCase.decide(
                decision = SwipeDecision.NO,
                userId = discoveryDomainProfile.id,
                decisionOrigin = sourceOrigin,
                trackingId = discoveryDomainProfile.trackingId,
                contextTrackingId = null,
            )) {

                is DecisionOutcome.ProfileQualityBlocked -> {
                    _internalState.update {
                        it.copy(
                            uiEvent = DiscoveryEffect.OpenProfileQuality(
                                outcome.profileQualityStepIds
                            ),
                            isProcessingDecision = false
                        )
                    }
                    return
                }

                is DecisionOutcome.Completed -> {
                    val result = outcome.decisionResult
                    // An unsuccessful decision only releases the flag: no animation and no
                    // analytics.
                    if (!result.isSuccessful) {
                        _internalState.update { it.copy(isProcessingDecision = false) }
                        return
                    }
                    trackPassDecision(
                        profile,
                        discoveryDomainProfile,
                        sourceOrigin,
                        result,
                        decisionInfo
                    )
                }
            }
            _internalState.update {
                it.copy(
                    uiEvent = DiscoveryEffect.AnimatePass(
                        discoveryDomainProfile,
                        item
                    ),
                    isProcessingDecision = false
                )
            }
        } catch (e: Exception) {
            // Any exception leaves the deck and the event as they were and only releases the
            // processing flag.
            _internalState.update { it.copy(isProcessingDecision = false) }
        }
    }
    // Requires an ad or a DiscoveryItem on top. When the vote tracker says to show at the current
    // swipe count, that count is stored and a discount-conflict event is tracked for the top item.
    fun maybeShowAd() {
        val nextItem = currentDeckItems().firstOrNull()
        if (nextItem == null || nextItem !is GoogleAdItem && nextItem !is DiscoveryItem) return

        if (mercuryAdsFacade.shouldShow(voteCount = swipeCounter.swipeCount.value.toInt())) {
            mercuryAdsFacade.setCurrentVote(swipeCounter.swipeCount.value.toInt())
            trackDiscountConflict(nextItem)
        }
    }
    // wasCurrent is read before removeAd changes the ad state, so the banner timer is reset only
    // when the removed ad had been displayed. The item is removed from every cache, not only the
    // selected one.
    fun removeAdItem(adItem: GoogleAdItem) {
        deckCaches.forEach { it.value.items.remove(adItem) }
        val wasCurrent = deckAdState.value.displayedIds.contains(adItem.id)
        updateDeckAdState { it.removeAd(adItem.id) }
        if (wasCurrent) {
            adFacade.resetBannerTimer()
        }
    }
    // Removes the id from the selected deck only and republishes; the rewind fields keep their
    // values.
    override fun removeProfile(id: String) {
        currentDeckItems().removeIf { it.id == id }
        _internalState.update { it.copy(profileDeck = currentDeckItems().toImmutableList()) }
    }
    // Returns the same state when the event is already Idle, so no new value is stored.
    override fun stopPolling() {
        _internalState.update {
            if (it.uiEvent != DiscoveryEffect.Idle)
                it.copy(uiEvent = DiscoveryEffect.Idle)
            else it
        }
    }
    // getRateCardTimerEnd tracks this the first time it finds a running timer while state holds 0,
    // and startTimer tracks it on every call.
    fun trackRateCardDiscountTimerDisplayed() {
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setName("RATE_CARD_DISCOUNT_TIMER_DISPLAYED")
                .build()
        )
    }
    // Rewinds the last passed profile. Without the Rewind feature and with a tier rate card
    // enabled, the rate card is shown with the profile to rewind and nothing is sent; with no tier
    // enabled, the request still goes to the use case.
    override suspend fun resetDeck() {
        if (_internalState.value.isProcessingDecision) return
        val profileToRewind = _internalState.value.profileToRewind ?: return
        // Tier one wins when both tiers are enabled.
        val rateCardType = if (appConfiguration.isTierOneEnabled.value)
            RateCardType2.TierOne
        else if (appConfiguration.isTierTwoEnabled.value)
            RateCardType2.TierTwo
        else null

        if (!memberManager.isFeatureEnabled(MemberFeature.Rewind) && rateCardType != null) {
            _internalState.update {
                it.copy(
                    isRewindAvailable = false,
                    uiEvent = DiscoveryEffect.ShowSubscription(
                        rateCardType,
                        SourceOrigin.MAIN,
                        SourceEvent.REWIND_CTA,
                        profileToRewind
                    )
                )
            }
            return
        }

        _internalState.update { it.copy(isProcessingDecision = true) }
        // Loaded before the request, so every outcome below publishes the same timer end.
        val rateCardTimerEnd = getRateCardTimerEnd()
        try {
            // The deck passed along holds only the profiles from the published deck, with ads and
            // interstitials filtered out; the origin type follows the selected mode.
            val result = rewindProfileUseCase.rewindDislike(
                rewindableItem = profileToRewind,
                currentDeck = _internalState.value.profileDeck.filterIsInstance<DiscoveryDomainProfile>(),
                originType = selectedDeckMode.getLikesOriginType(
                    dramerenFeatureProvider
                )
            )
            when (result) {
                is RewindResult.Success -> {
                    // Success only animates; clearProfiles is what inserts profileToRewind at the
                    // top and clears the rewind fields.
                    _internalState.update {
                        it.copy(
                            discountTimerEndMilli = rateCardTimerEnd,
                            uiEvent = DiscoveryEffect.AnimateRewind(profileToRewind),
                            isProcessingDecision = false
                        )
                    }
                }

                is RewindResult.PaymentRequired -> {
                    // PaymentRequired falls back to the TierOne card when no tier was enabled.
                    _internalState.update {
                        it.copy(
                            isRewindAvailable = false,
                            discountTimerEndMilli = rateCardTimerEnd,
                            uiEvent = DiscoveryEffect.ShowSubscription(
                                rateCardType ?: RateCardType2.TierOne,
                                SourceOrigin.MAIN,
                                SourceEvent.REWIND_CTA,
                                profileToRewind
                            ),
                            isProcessingDecision = false
                        )
                    }
                }

                else -> {
                    _internalState.update {
                        it.copy(
                            isRewindAvailable = false,
                            discountTimerEndMilli = rateCardTimerEnd,
                            isProcessingDecision = false
                        )
                    }
                }
            }
        } catch (e: Exception) {
            _internalState.update {
                it.copy(
                    isRewindAvailable = false,
                    discountTimerEndMilli = rateCardTimerEnd,
                    isProcessingDecision = false
                )
            }
        }
    }
    // Returns false while the member still has super likes, so the like goes ahead. With none
    // left, it shows the SuperLike rate card, attributed to the upsell drawer or to the like
    // button, and returns true.
    override fun canLikeUser(userId: String, isFromUpsell: Boolean): Boolean {
        if (memberManager.balancesFlow.value.superLike > 0) return false
        val sourceOrigin =
            if (isFromUpsell) SourceOrigin.UPSELL_DRAWER else SourceOrigin.DISCOVERY
        val sourceEvent =
            if (isFromUpsell) SourceEvent.SUPER_LIKE_UPSELL_MODAL else SourceEvent.LIKE_CTA
        showRateCard(RateCardType2.SuperLike, sourceOrigin, sourceEvent, userId)
        return true
    }
    suspend fun loadDeckInterstitial() {
        val interstitial = getDiscoveryDeckInterstitial.loadDeck()
        // Only a non-null result is appended, at the end of the current deck.
        if (interstitial != null) {
            currentDeckItems().add(interstitial.item)
        }
    }
    // Click overload that takes the item: removes it from the deck and the ad state without
    // destroying it, and records the id in clickedIds, so onRefresh and loadAd treat the ad as
    // clicked.
    fun onAdClicked(adItem: GoogleAdItem) {
        removeAdItem(adItem)
        updateDeckAdState { it.copy(clickedIds = it.clickedIds + adItem.id) }
        resetDeckState()
    }
    // Stops collecting pending-like results and destroys all ads; the state flow keeps its last
    // value.
    override fun dispose() {
        pendingDiscoveryLikeResultsJob?.cancel()
        // The reference is cleared after the job is cancelled, so a second dispose skips that
        // call.
        pendingDiscoveryLikeResultsJob = null
        clearAllAds()
    }
    // Searches the selected deck only; returns null when the id isn't there.
    override fun getProfileById(id: String): Identifiable? {
        return currentDeckItems().find { it.id == id }
    }
    // Concurrent callers share the evaluation already in flight
    suspend fun evaluateDramerenStatus(): Boolean {
        val async = CompletableDeferred<Boolean>()
        // Only the caller that installs its own deferred runs the use case. It completes the
        // deferred with the result or the error, and the finally block empties the slot only if
        // the slot still holds this deferred.
        return if (dramerenEvaluationInFlight.compareAndSet(null, async)) {
            try {
                val result = evaluateDramerenStatusUseCase()
                async.complete(result)
                result
            } catch (e: Throwable) {
                async.completeExceptionally(e)
                throw e
            } finally {
                dramerenEvaluationInFlight.compareAndSet(async, null)
            }
        } else {
            // The owner may finish between the failed compareAndSet and this read, which leaves
            // null; the caller then runs its own evaluation.
            val existing = dramerenEvaluationInFlight.get()
            if (existing != null) {
                try {
                    existing.await()
                } catch (e: Exception) {
                    // When the owner's evaluation fails, this caller retries on its own. It first
                    // rethrows if its own coroutine was cancelled, since await also throws in that
                    // case.
                    coroutineContext.ensureActive()
                    evaluateDramerenStatusUseCase()
                }
            } else {
                evaluateDramerenStatusUseCase()
            }
        }
    }
    // A like from an explicit button rather than a swipe: isSwiped is false, so tryLikeProfile
    // marks a decision in progress, and a null context tracking id becomes an empty string.
    override suspend fun sendLikeOnProfileDecision(
        model: SendLikeDecisionModel,
        optionalMessage: Boolean,
        message: String,
        hideMatchMessageInput: Boolean
    ): Boolean {
        return tryLikeProfile(
            profile = model.profile,
            message = message,
            isSuperLike = model.isSuperLike,
            isSwiped = false,
            contextTrackingId = model.contextTrackingId.orEmpty(),
            analyticEventElement = model.analyticEventElement,
            analyticEventElementIndex = model.analyticEventElementIndex,
            optionalMessage = optionalMessage,
            sendLikeDecisionModel = model,
            hideMatchMessageInput = hideMatchMessageInput
        )
    }
    // Same lookup as findAdItem: an ad item in the selected deck only.
    fun findAdForRemoval(adId: String): GoogleAdItem? = findAdItem(adId)
    fun findAdItem(adId: String): GoogleAdItem? {
        return currentDeckItems().find { it.id == adId } as? GoogleAdItem
    }
    // Clears the pending effect only; the deck, the flags and the timer keep their values.
    fun pause() {
        // Repeats until compareAndSet accepts a copy built from the value just read.
        while (true) {
            val current = _internalState.value
            if (_internalState.compareAndSet(
                    current,
                    current.copy(
                        uiEvent = DiscoveryEffect.Idle,
                    )
                )
            ) break
        }
    }
    // Marks drameren inactive and publishes state from the cache selected afterwards; the default
    // arguments also reset the event to Idle and the timer in state to 0.
    fun resetDramerenMode() {
        isDramerenModeActiveStatus = false
        // The selected mode falls back to ForYou only when Drameren was selected.
        if (selectedDeckMode == DeckMode.Drameren) {
            selectedDeckMode = DeckMode.ForYou
        }
        updateState(isLoading = false, isProcessingDecision = false)
    }
    // Destroys the ads that are neither on top nor clicked, removing them from every cache and
    // from the ad state. processSendLikeResult calls it after a confirmed like and publishes
    // afterwards; this method does not republish.
    override fun advance() {
        // Keep the top card and ads that were clicked
        val currentFirstId = currentDeckItems().firstOrNull()?.id
        val clickedIds = deckAdState.value.clickedIds
        val staleAds = currentDeckItems().filterIsInstance<GoogleAdItem>()
            .filter { it.id != currentFirstId && it.id !in clickedIds }
        staleAds.forEach { adItem ->
            removeAdItem(adItem)
            adItem.loadedAd.destroy()
        }

    }
    // getValue can't fail, because deckCaches holds an entry for every DeckMode.
    fun currentDeckCache(): DeckCache {
        return deckCaches.getValue(selectedDeckMode)
    }
    // Destroys and removes every ad item in the selected deck; callers run it before they put a
    // profile on top, so that no ad sits ahead of the profile.
    fun removeAdItems() {
        val adItems = currentDeckItems().filterIsInstance<GoogleAdItem>()
        adItems.forEach { dismissAd(it) }
        currentDeckItems().removeAll { it is GoogleAdItem }
    }
    // Removes a profile after its pass animation and makes it rewindable. When the profile is no
    // longer in the deck, only the deck is republished with an Idle event. Otherwise
    // refreshDeckState advances the counters and may insert an interstitial before the rewind
    // fields are set.
    override suspend fun onProfileViewed(profile: GenericProfile) {
        val viewedProfile = currentDeckItems().find { it.id == profile.userId } as? DiscoveryDomainProfile
        if (viewedProfile == null) {
            while (true) {
                val current = _internalState.value
                if (_internalState.compareAndSet(
                        current,
                        current.copy(profileDeck = currentDeckItems().toImmutableList(), uiEvent = DiscoveryEffect.Idle)
                    )
                ) break
            }
            return
        }

        currentDeckItems().remove(viewedProfile)
        refreshDeckState()
        
        // Capture the photo source before we lose it
        val imageId = (_internalState.value.uiEvent as? DiscoveryEffect.AnimatePass)?.item

        while (true) {
            val current = _internalState.value
            if (_internalState.compareAndSet(
                    current,
                    current.copy(
                        profileDeck = currentDeckItems().toImmutableList(),
                        isRewindAvailable = true,
                        profileToRewind = viewedProfile,
                        uiEvent = DiscoveryEffect.Idle,
                    )
                )
            ) break
        }
        // Cache copies of the rewind fields, so createState restores them after a mode switch.
        currentDeckCache().profileToRewind = viewedProfile
        currentDeckCache().isRewindAvailable = true

        // Analytics go through the like tracker with isSwiped false and the photo source captured
        // above.
        trackLikeAnalytic(profile, viewedProfile, isSwiped = false, item = imageId)

    }
    // The mutable list of the selected cache; edits here reach the UI only after a publish.
    fun currentDeckItems() = currentDeckCache().items
    // Records an ad display. The first time an ad sits on top, it tracks AD_DISPLAYED and the
    // interstitial event, reports the impression and records Shown; later calls find the id in
    // displayedIds and do nothing.
    override suspend fun hideAd(adId: String) {
        val adItem = findAdItem(adId) ?: return
        // Only track if this ad is the current top card
        if (currentDeckItems().firstOrNull() != adItem) return
        val isNewAd = updateDeckAdState {
            val result = if (adId in it.displayedIds) null else it.copy(displayedIds = it.displayedIds + adId)
            result
        }
        if (!isNewAd) return
        val params = adItem.buildTrackingParams()
        trackEvent(AnalyticsEvent.AD_DISPLAYED, params)
        interstitialDisplayed.trackInterstitialDisplayed(
            AnalyticsEvent.INTERSTITIAL_DISPLAYED,
            adItem.name,
        )
        // Report the ad impression for discovery screen ads
        reportDiscoveryAdImpression.trackImpression(adItem)
        adDiagnostics.record(AdEvent.Shown)
    }
    // Returns the end of a still running discount timer, or 0 when there is none or it has expired.
    suspend fun getRateCardTimerEnd(): Long {
        val discountTimer = rateCardDiscountTimerRepo.loadRateCardDiscountTimer()
        var timer = 0L
        if (discountTimer != null) {
            // Example: an end at now + 60 000 ms returns that end, while an end at now − 1 ms
            // calls observeTimer on the repository and returns 0.
            if ((discountTimer.endAtMilli - System.currentTimeMillis()) <= 0L) {
                rateCardDiscountTimerRepo.observeTimer()
            } else {
                // The displayed event fires only when state holds no timer, so repeated loads of
                // the same running timer track it once.
                if (_internalState.value.discountTimerEndMilli == 0L) {
                    trackRateCardDiscountTimerDisplayed()
                }
                timer = discountTimer.endAtMilli
            }
        }
        return timer
    }
    // Publishes the given end as the discount timer and tracks its display on every call.
    override fun startTimer(timerEndMilli: Long) {
        trackRateCardDiscountTimerDisplayed()
        _internalState.update { it.copy(discountTimerEndMilli = timerEndMilli) }
    }
    // The first call loads the layout configs for the result of getCallaRo and stores them; a
    // failure throws and leaves nothing stored, so the next call tries again.
    suspend fun getLayoutConfig(): List<ProfileLayoutItem> {
        return cachedLayoutConfig ?: getProfileLayoutConfigUseCase.getLayoutConfigs(getCallaRoUseCase.getCallaRo()).also {
            cachedLayoutConfig = it
        }
    }
    // Shared path for an ad the user leaves; it does nothing unless the ad is in the selected
    // deck. The ad is dismissed and destroyed before any tracking, and the analytics event is
    // skipped when gestureEvent is null, as loadAd passes it.
    suspend fun recordAdInteraction(
        adId: String,
        interactionType: String,
        outcome: AdOutcome,
        diagnosticEvent: AdEvent,
        gestureEvent: AnalyticsEvent?,
    ) {
        val targetAd = findAdForRemoval(adId) ?: return
        adDiagnostics.record(diagnosticEvent)
        dismissAd(targetAd)
        resetDeckState()
        gestureEvent?.let { trackEvent(it, targetAd.buildTrackingParams()) }
        reportDiscoveryAdInteraction.trackInteraction(targetAd, interactionType)
        reportDiscoveryAdInterstitialEvent.reportOutcome(targetAd, outcome)
    }
    // Optimistic pass: the card is removed, made rewindable and AnimateSwipePass is published at
    // once, before the server call. The NO decision then runs in a launched coroutine, so this
    // method returns without waiting.
    override suspend fun onProfileAction(
        profile: GenericProfile,
        item: ProfilePhotoSource?,
    ) {
        val profileToPass = currentDeckItems().firstOrNull { it.id == profile.userId } as? DiscoveryDomainProfile
        if (profileToPass == null) {
            _internalState.update {
                it.copy(
                    profileDeck = currentDeckItems().toImmutableList(),
                    uiEvent = DiscoveryEffect.Idle,
                )
            }
            return
        }

        currentDeckItems().remove(profileToPass)
        currentDeckCache().profileToRewind = profileToPass
        currentDeckCache().isRewindAvailable = true
        _internalState.update {
            it.copy(
                profileDeck = currentDeckItems().toImmutableList(),
                isRewindAvailable = true,
                profileToRewind = profileToPass,
                uiEvent = DiscoveryEffect.AnimateSwipePass(profileToPass),
                isProcessingDecision = false,
            )
        }

        val sourceOrigin = selectedDeckMode.toSourceOrigin(dramerenFeatureProvider)
        // Read before the launched refreshDeckState increments the counters, so it reflects the
        // state from before this pass.
        val adContext = getLikeLimitInfo()
        // Runs on the main scope. A failing or unsuccessful decision leaves the card removed and
        // rewindable; failures are only logged and unsuccessful results are ignored.
        scope.mainScope.launch {
            refreshDeckState()
            _internalState.update { it.copy(profileDeck = currentDeckItems().toImmutableList()) }
            try {
                val decisionOutcome = sendUserProfileDecisionUseCase.decide(
                    decision = SwipeDecision.NO,
                    userId = profileToPass.id,
                    decisionOrigin = sourceOrigin,
                    trackingId = profileToPass.trackingId,
                    contextTrackingId = null,
                )

                when (decisionOutcome) {
                    is DecisionOutcome.ProfileQualityBlocked -> {
                        // Profile-quality blocking opens the required steps, and the card stays
                        // off the deck.
                        _internalState.update {
                            it.copy(
                                uiEvent = DiscoveryEffect.OpenProfileQuality(decisionOutcome.profileQualityStepIds),
                                isProcessingDecision = false,
                            )
                        }
                    }

                    is DecisionOutcome.Completed -> {
                        val decisionResult = decisionOutcome.decisionResult
                        if (!decisionResult.isSuccessful) {
                            return@launch
                        }
                        trackPassDecision(
                            genericProfile = profile,
                            domainProfile = profileToPass,
                            passSourceOrigin = sourceOrigin,
                            result = decisionResult,
                            adContext = adContext,
                        )
                        resetDeckState()
                    }
                }
            } catch (e: Exception) {
                Logger.error("DiscoveryFacade", e, "Exception while sending swipe pass decision.")
            }
        }
    }
    // Last mode the user chose, as stored by resolveHubState; true means Drameren.
    fun getIsPrefFlagEnabled(): Boolean {
        return prefs.isLastKnownDramerenModeSelected()
    }
    // Handles a tap or swipe on an ad and returns a URL for the caller to open, or null. The item
    // leaves the deck either way. The loaded ad is destroyed only when it isn't loaded and no link
    // resolved; otherwise it is kept in awaitingReturn.
    override suspend fun handleGesture(
        adId: String,
        gesture: AdGesture,
        target: AdTarget,
    ): String? {
        val adItemToRemove = findAdForRemoval(adId) ?: return null
        trackEvent(
            if (gesture == AdGesture.Swipe) AnalyticsEvent.AD_YES else AnalyticsEvent.AD_CLICK,
            adItemToRemove.buildTrackingParams(),
        )
        adDiagnostics.record(AdEvent.Clicked(gesture))
        if (gesture == AdGesture.Tap) {
            reportDiscoveryAdInterstitialEvent.reportOutcome(adItemToRemove, AdOutcome.Tapped)
        }

        // Resolving the click target can fail; the error is logged and reported, and the ad is
        // treated as having no link.
        val deepLink = try {
            val clickDestination = openDiscoveryAdClick.resolveClickTarget(
                adItemToRemove,
                target.url,
                gesture,
            )
            when (clickDestination) {
                is AdClickResult.Url -> clickDestination.url
                is AdClickResult.NoUrl -> null
            }
        } catch (e: Exception) {
            Logger.error("DiscoveryFacade", e, "Ad click failed for $adId")
            reportDiscoveryAdInteraction.trackInteraction(adItemToRemove, "Ad Click Failed", e.message ?: "")
            null
        }

        when {
            // The cases are checked in order: a still-loaded ad is kept alive even without a link.
            adItemToRemove.loadedAd.isLoaded() -> {
                dismissAdItem(adItemToRemove)
            }

            deepLink != null -> {
                dismissAdItem(adItemToRemove)
            }

            else -> {
                dismissAd(adItemToRemove)
            }
        }

        // The deck ad state keeps the item whenever its loaded ad is kept alive.
        if (deepLink != null || adItemToRemove.loadedAd.isLoaded()) {
            updateDeckAdState { it.copy(awaitingReturn = it.awaitingReturn + adItemToRemove) }
        }

        resetDeckState()
        return deepLink
    }
    // Loads the sentence builder config for the FUTURE_BUILDER id; the result may be null.
    suspend fun fetchSentenceBuilderConfig(): SentenceBuilderConfig? {
        return fetchSentenceBuilderConfigUseCase.buildSentenceConfig(SentenceBuilderType.FUTURE_BUILDER.id)
    }
    /**
     * Restores the selected deck mode once. When Drameren is enabled but not active,
     * this is remembered in [wasDramerenInactiveAtRestore].
     */
    fun restoreDramerenDeckMode(isDramerenModeActive: Boolean) {
        // Runs at most once per instance. Later calls are ignored even if the Drameren state has
        // changed since.
        if (hasRestoredDramerenDeckMode) {
            return
        }

        hasRestoredDramerenDeckMode = true
        // Cases: feature on and active gives Drameren if the last choice was Drameren, else
        // ForYou. Feature on and inactive gives ForYou and sets the restore flag. Feature off
        // gives ForYou with the flag false.
        selectedDeckMode =
            if (dramerenFeatureProvider.isAnyDramerenEnabled() && isDramerenModeActive) {
                if (getIsPrefFlagEnabled()) DeckMode.Drameren else DeckMode.ForYou
            } else {
                wasDramerenInactiveAtRestore = dramerenFeatureProvider.isAnyDramerenEnabled() && !isDramerenModeActive
                DeckMode.ForYou
            }
    }
    // The backgrounded visitor acts on the item with this instance as its context, and then the
    // current deck is republished.
    override suspend fun onItemDismissed(item: DeckItem) {
        item.accept(this, appBackgroundedVisitor)
        _internalState.update {
            it.copy(
                profileDeck = currentDeckItems().toImmutableList(),
            )
        }
    }
    // Maps the CTA's behaviour to one UI effect and publishes it with the processing flag cleared.
    // Example: an OpenTypeBehavior opens the subscription screen for its rate card type with the
    // item's offer types and remembers the button for onSubscriptionChanged. DeepLinkBehavior and
    // unmatched behaviours publish Idle.
    fun handleButtonAction(
        sourceOrigin: SourceOrigin,
        sourceEvent: SourceEvent,
        offerType: List<OfferType>,
        button: InterstitialCTAModel,
        itemId: String,
    ) {
        val effect =
            when (val behavior = button.behavior) {
                is DeepLinkBehavior -> {
                    Logger.warn("DiscoveryFacade", "Web checkout is not supported")
                    DiscoveryEffect.Idle
                }

                is OpenUrlBehavior -> {
                    DiscoveryEffect.NavigateToExternalLink(behavior.url)
                }

                is OpenTypeBehavior -> {
                    selectedInterstitialCTA = button
                    // Rate card click - pass offer type for checkout
                    DiscoveryEffect.ShowSubscription(behavior.type, sourceOrigin, sourceEvent, userProfileToRewind = null, offerTypes = offerType)
                }

                is NoopBehavior -> {
                    DiscoveryEffect.NavigateToSettings
                }

                is ShareBehavior -> {
                    DiscoveryEffect.NavigateToDestination(NavMenuId.Profile)
                }

                is CopyBehavior -> {
                    DiscoveryEffect.NavigateToDestination(NavMenuId.Connections)
                }

                is SkipBehavior -> {
                    DiscoveryEffect.NavigateToDestination(NavMenuId.SWLY)
                }

                is ShowBehavior -> {
                    DiscoveryEffect.NavigateToProfileEdit
                }

                is CloseBehavior -> {
                    DiscoveryEffect.NavigateToProfileEditIxriLin(itemId = itemId)
                }

                is ReloadBehavior -> {
                    DiscoveryEffect.NavigateToAiSuggestionsInfo(itemId = itemId)
                }

                is BackBehavior -> {
                    DiscoveryEffect.NavigateToDimensionsFlow(itemId = itemId)
                }

                is SentenceBehavior -> {
                    DiscoveryEffect.NavigateToSentenceBuilder(
                        itemId = itemId,
                        sentenceBuilderId = behavior.sentenceBuilderId,
                    )
                }

                else -> {
                    DiscoveryEffect.Idle
                }
            }

        // Emit the effect through an atomic state update
        _internalState.update { currentState ->
            currentState.copy(uiEvent = effect, isProcessingDecision = false)
        }
    }
    // Sends an analytics event named after the enum constant, with the given params.
    fun trackEvent(
        eventType: AnalyticsEvent,
        pairs: Map<String, String>,
    ) {
        eventTrackingManager.track(
            event =
                AnalyticsEventBuilder()
                    .setName(eventType.name)
                    .setParams(pairs)
                    .build(),
        )
    }
    // When a discount timer is stored, tracks the tap and opens the subscription screen with the
    // timer's rate card, origin and event and the Promotion, Introductory and None offer types;
    // with no timer, nothing happens.
    override suspend fun refreshAds() {
        rateCardDiscountTimerRepo.loadRateCardDiscountTimer()?.let { timer ->
            eventTrackingManager.track(
                event =
                    AnalyticsEventBuilder()
                        .setName("RATE_CARD_DISCOUNT_TIMER_TAPPED")
                        .build(),
            )

            // Navigate to subscription screen with discount
            _internalState.update {
                it.copy(
                    uiEvent =
                        DiscoveryEffect.ShowSubscription(
                            timer.rateCard,
                            timer.sourceOrigin,
                            timer.sourceEvent,
                            userProfileToRewind = null,
                            offerTypes =
                                listOf(
                                    OfferType.Promotion,
                                    OfferType.Introductory,
                                    OfferType.None,
                                ),
                        ),
                )
            }
        }
    }
    // Turns a like result into a UI effect. Success needs nothing here, and errors show the
    // generic error dialog through setIdleUiEvent. A like limit shows the tier one card, else the
    // tier two card, else the error dialog. Missing super likes show the SuperLike card for the
    // selected mode's origin.
    fun handleLikeResult(
        result: InteractionsResult,
        userId: String?,
    ) {
        when (result) {
            InteractionsResult.Success -> {}
            InteractionsResult.Error -> {
                setIdleUiEvent()
            }

            InteractionsResult.LikeLimitReached -> {
                val rateCardType =
                    (RateCardType2.TierOne.takeIf { appConfiguration.isTierOneEnabled.value })
                        ?: (RateCardType2.TierTwo.takeIf { appConfiguration.isTierTwoEnabled.value })

                if (rateCardType == null) {
                    setIdleUiEvent()
                } else {
                    showRateCard(
                        rateCardType,
                        SourceOrigin.MAIN,
                        SourceEvent.LIKE_LIMIT,
                        userId = userId.orEmpty(),
                    )
                }
            }

            InteractionsResult.SuperLikeNotAvailable -> {
                showRateCard(
                    RateCardType2.SuperLike,
                    sourceOrigin = selectedDeckMode.toSourceOrigin(dramerenFeatureProvider),
                    sourceEvent = SourceEvent.LIKE_CTA,
                    userId = userId.orEmpty(),
                )
            }
        }
    }
    // Starts a like without sending it: publishes AnimateLike carrying a PendingLikePayload and
    // records the card's deck mode. The card stays in the deck until paywallPrompt is read, which
    // pops it and then sends or returns the payload. Returns false while the queue is locked,
    // while a decision is processing, or when the profile isn't in the selected deck.
    fun tryLikeProfile(
        profile: GenericProfile,
        message: String,
        isSuperLike: Boolean,
        isSwiped: Boolean,
        contextTrackingId: String,
        analyticEventElement: String,
        analyticEventElementIndex: Int,
        optionalMessage: Boolean,
        sendLikeDecisionModel: SendLikeDecisionModel?,
        hideMatchMessageInput: Boolean,
    ): Boolean {
        if (isPendingLikeQueueLocked || _internalState.value.isProcessingDecision) return false

        val discoveryProfile =
            currentDeckItems().firstOrNull { item ->
                item.id == profile.userId
            } as? DiscoveryDomainProfile ?: run {
                _internalState.update { currentState ->
                    currentState.copy(
                        profileDeck = currentDeckItems().toImmutableList(),
                        uiEvent = DiscoveryEffect.Idle,
                    )
                }
                return false
            }

        swipeCounter.incrementGalteRexTooltipSwipeCount()
        // Likes already started but not yet confirmed are added to the swipe count; see
        // getLikeLimitInfo.
        val likeLimitInfo = getLikeLimitInfo(pendingLikes = pendingProfileDeckModes.size)
        // Members with unlimited likes drop the discount countdown; the repo is only
        // touched while the countdown is still running (>0).
        val resetDiscountTimerEndMilli =
            if (memberManager.isSubscribed()) {
                if (_internalState.value.discountTimerEndMilli > 0L) {
                    rateCardDiscountTimerRepo.observeTimer()
                }
                0L
            } else {
                _internalState.value.discountTimerEndMilli
            }

        _internalState.update { currentState ->
            val sendLike =
                DiscoveryEffect.PendingLikePayload(
                    profile = discoveryProfile,
                    itemsPresented = profile.itemsPresented,
                    itemsSeen = profile.itemsSeenJoined,
                    likesYouTagDisplay = profile.hasContextualLikeAccess(),
                    sourceOrigin = selectedDeckMode.toSourceOrigin(dramerenFeatureProvider),
                    message = message,
                    isSuperLike = isSuperLike,
                    isSwiped = isSwiped,
                    contextTrackingId = contextTrackingId,
                    analyticEventElement = analyticEventElement,
                    analyticEventElementIndex = analyticEventElementIndex,
                    optionalMessage = optionalMessage,
                    sendLikeDecisionModel = sendLikeDecisionModel?.copy(profileDomain = discoveryProfile, adContext = likeLimitInfo),
                    hideMatchMessageInput = hideMatchMessageInput,
                    isSuperLikeReveal = discoveryProfile.isSuperLikedYou,
                    hasMessage = message.isNotBlank(),
                    adContext = likeLimitInfo,
                )
            // profileDeck stays as published. isProcessingDecision is set only for non-swiped
            // likes, so a swiped like doesn't block the next card.
            currentState.copy(
                profileDeck = currentState.profileDeck,
                isRewindAvailable = false,
                discountTimerEndMilli = resetDiscountTimerEndMilli,
                profileToRewind = null,
                uiEvent = DiscoveryEffect.AnimateLike(isSwiped, isSuperLike, discoveryProfile, sendLike),
                isProcessingDecision = !isSwiped,
            )
        }

        currentDeckCache().profileToRewind = null
        currentDeckCache().isRewindAvailable = false
        // Remembers which deck the card came from, so processSendLikeResult can put it back there
        // if the send fails; the size of this map is the pending-like count used above.
        pendingProfileDeckModes[discoveryProfile.id] = selectedDeckMode

        return true
    }
    // Recomputes interstitials over the current items through the supplier and starts an ad
    // prefetch, after resetting the slot conditions with null.
    override suspend fun prefetchProfiles() {
        adFacade.applySlotConditions(null)
        updateInterstitials.update(false) { currentDeckItems() }
        prefetchDiscoveryAd()
    }
    // Handles the outcome for profiles whose likes were sent. A success drops the first profile
    // from every cache and from the pending modes, destroys stale ads and emits the success
    // signal. Any other outcome locks the like queue, returns the profiles to the front of the
    // deck they came from, and shows the matching effect.
    suspend fun processSendLikeResult(
        profiles: List<DiscoveryDomainProfile>,
        sendLikeResult: SwipeActionResult,
        hideMatchMessageInput: Boolean,
    ) {
        if (sendLikeResult is SwipeActionResult.SwipeOutcome &&
            sendLikeResult.result == InteractionsResult.Success
        ) {
            adFacade.resetSlots()
            advance()
            prefetchDiscoveryAd()
            // Only the first profile is removed and reported on success; any further profiles in
            // the list keep their place.
            val targetProfile = profiles.firstOrNull()
            if (targetProfile != null) {
                pendingProfileDeckModes.remove(targetProfile.id)
            }
            // Removed from every cache, not only the selected one.
            deckCaches.values.forEach { cache ->
                cache.items.removeIf { item ->
                    item.id == targetProfile?.id
                }
            }
            // Retry until the state was swapped without a concurrent change in between
            while (true) {
                val current = _internalState.value
                if (_internalState.compareAndSet(
                        current,
                        current.copy(
                            profileDeck = currentDeckItems().toImmutableList(),
                            isProcessingDecision = false,
                        ),
                    )
                ) {
                    break
                }
            }
            if (targetProfile != null) {
                // The signal carries willCauseMutual and the hide-input flag, and it is emitted
                // after the state is published.
                _pendingLikeSuccess.emit(
                    PendingLikeSuccessModel(targetProfile.willCauseMutual, targetProfile.id, hideMatchMessageInput),
                )
            }
            return
        }
        // Non-success: lock queue, remove items from all caches, then route by mode
        isPendingLikeQueueLocked = true
        val failedIds = profiles.map { it.id }
        profiles.forEach { profile ->
            deckCaches.values.forEach { cache ->
                cache.items.removeIf { item ->
                    item.id == profile.id
                }
            }
        }

        // Restore items to the correct deck based on which mode they were fetched in
        val byMode = LinkedHashMap<DeckMode, MutableList<DiscoveryDomainProfile>>()
        // Groups the profiles by the mode recorded in tryLikeProfile, falling back to the selected
        // mode; LinkedHashMap keeps first-seen order. Example: p1 liked in ForYou and p2 liked in
        // Drameren each go back to the front of their own deck, and two profiles from one mode
        // keep their order.
        profiles.forEach { p -> byMode.getOrPut(pendingProfileDeckModes[p.id] ?: selectedDeckMode) { mutableListOf() }.add(p) }
        failedIds.forEach { id -> pendingProfileDeckModes.remove(id) }
        // addAll at index 0 puts the failed cards back on top, so they are the next ones shown.
        byMode.forEach { (mode, items) -> deckCaches.getValue(mode).items.addAll(0, items) }
        when (sendLikeResult) {
            is SwipeActionResult.ProfileQualityRequired ->
                while (true) {
                    val current = _internalState.value
                    if (_internalState.compareAndSet(
                            current,
                            current.copy(
                                profileDeck = currentDeckItems().toImmutableList(),
                                uiEvent = DiscoveryEffect.OpenProfileQuality(sendLikeResult.profileQualityStepIds),
                                isProcessingDecision = false,
                            ),
                        )
                    ) {
                        break
                    }
                }
            is SwipeActionResult.SwipeOutcome -> handleLikeResult(sendLikeResult.result, profiles.firstOrNull()?.id)
        }
    }
    // Loads the next page of the selected deck. A null cursor means there are no more pages, and
    // the isPaginating compareAndSet allows one load per cache at a time.
    override suspend fun loadMore() {
        val mode = selectedDeckMode
        val cache = currentDeckCache()
        val cursor = cache.nextCursor ?: return
        if (!cache.isPaginating.compareAndSet(false, true)) return
        try {
            val page =
                getDiscoveryProfilesUseCase.loadDeckPage(cursor, mode) {
                    fetchDiscoveryData()
                } ?: return
            // The page is dropped when the user switched modes during the load. The cursor is not
            // advanced, so the old mode's next loadMore fetches the same page again.
            if (mode != selectedDeckMode) return
            val domainProfiles = page.profiles
            val existingIds = cache.items.map { it.id }.toSet()
            val pendingIds = pendingDiscoveryLikeRepository.getPendingProfiles().map { it.id }.toSet()
            // Example: a page of a, b, c, where b is already in the deck and c has a pending like,
            // leaves only a.
            val actualNewItems = domainProfiles.filter { it.id !in existingIds && it.id !in pendingIds }
            // Preloading skips the first new card and takes the photos of the next three.
            val imagesToPreload =
                actualNewItems
                    .drop(1)
                    .take(3)
                    .flatMap { profile ->
                        profile.photos.flatMap { photo ->
                            listOfNotNull(photo.url, photo.facePhotoUrl)
                        }
                    }
            if (imagesToPreload.isNotEmpty()) {
                imagePreloader.preloadImages(imagesToPreload)
            }

            if (actualNewItems.isNotEmpty()) {
                cache.items.addAll(actualNewItems)
                cache.nextCursor = page.nextCursor
                while (true) {
                    val current = _internalState.value
                    if (_internalState.compareAndSet(
                            current,
                            current.copy(
                                profileDeck = cache.items.toImmutableList(),
                                nextCursor = cache.nextCursor,
                            ),
                        )
                    ) {
                        break
                    }
                }
            } else {
                // A page that holds only duplicates still advances the cursor, so paging moves on
                // to the next page.
                cache.nextCursor = page.nextCursor
                while (true) {
                    val current = _internalState.value
                    if (_internalState.compareAndSet(current, current.copy(nextCursor = cache.nextCursor))) {
                        break
                    }
                }
            }
        } catch (e: Exception) {
            // A failure only records the message in state; the cursor stays, so a retry loads the
            // same page.
            while (true) {
                val current = _internalState.value
                if (_internalState.compareAndSet(current, current.copy(error = e.message))) {
                    break
                }
            }
        } finally {
            cache.isPaginating.set(false)
        }
    }
    // Event with the top item's id and the current swipe count, tracked when maybeShowAd decides
    // to show.
    fun trackDiscountConflict(item: Identifiable) {
        eventTrackingManager.track(
            AnalyticsEventBuilder().setName("MERCURY_DISCOUNT_CONFLICT")
                .setParams(
                    mapOf(
                        "discountInterstitialId" to item.id,
                        "swipeCount" to swipeCounter.swipeCount.value.toString(),
                    ),
                ).build(),
        )
    }
    // Acts only when the ad whose URL is opening matches the id: the slot is cleared before the ad
    // is destroyed, and the failure is reported with the reason.
    override fun dismissAdWithReason(
        adId: String,
        reason: String,
    ) {
        val openUrlAd = deckAdState.value.openingUrlAd?.takeIf { it.id == adId } ?: return
        updateDeckAdState { it.copy(openingUrlAd = null) }
        openUrlAd.loadedAd.destroy()
        reportDiscoveryAdInteraction.trackInteraction(
            item = openUrlAd,
            interactionType = "Ad Click Failed",
            message = reason,
        )
    }
    // Like analytics with isSuperLike fixed to false. An empty tracking id becomes null, and a
    // missing photo source gives an empty element and index 1.
    suspend fun trackLikeAnalytic(
        genericProfile: GenericProfile,
        domainProfile: DiscoveryDomainProfile,
        isSwiped: Boolean,
        item: ProfilePhotoSource?,
    ) {
        sendLikeAnalyticUseCase.trackLike(
            sourceOrigin = selectedDeckMode.toSourceOrigin(dramerenFeatureProvider),
            isSuperLike = false,
            trackingId = genericProfile.trackingId?.ifEmpty { null },
            contextTrackingId = item?.contextTrackingId,
            itemsPresented = genericProfile.itemsPresented,
            itemsSeen = genericProfile.itemsSeenJoined,
            analyticEventOrigin = "Discovery",
            analyticEventElement = item?.elementType ?: "",
            analyticEventElementIndex = item?.position ?: 1,
            userId = domainProfile.id,
            isNewHere = domainProfile.isNewHere,
            isSelfieVerified = domainProfile.isVerified,
            willCauseMutual = domainProfile.willCauseMutual,
            isSwiped = isSwiped,
            hasAiSuggestions = domainProfile.isAdEligibleProfile(),
            primaryPhotoHasAiSuggestion = domainProfile.isSwipeEligible(),
            adContext = getLikeLimitInfo(),
        )
    }
    override suspend fun trackProfileView(
        profile: GenericProfile,
        contextualTrackingId: String?,
        analyticEventElement: String?,
        analyticEventElementIndex: Int?,
    ): Boolean {
        // Nothing calls it; a view counts only for a profile still in the deck.
        return currentDeckItems().any { it.id == profile.userId }
    }
    // Saves the NO decision with a SWIPE source event and the ad context captured before the
    // decision was sent.
    suspend fun trackPassDecision(
        genericProfile: GenericProfile,
        domainProfile: DiscoveryDomainProfile,
        passSourceOrigin: SourceOrigin,
        result: DecisionResult,
        adContext: DecisionAdContext,
    ) {
        val dto = EventInfoDTO(
            sourceEvent = SourceEvent.SWIPE,
            sourceOrigin = passSourceOrigin,
            adPresentationSwipes = adContext.adSwipeCount,
            adsEnabled = adContext.adsEnabled,
        )
        trackDecisionResultUseCase.saveDecision(SwipeDecision.NO, domainProfile.id, dto, result)
    }
    // Tracks the timer-dismissed event, calls observeTimer on the repository and clears the timer
    // in state.
    override fun onStart() {
        eventTrackingManager.track(
            AnalyticsEventBuilder().setName("RATE_CARD_DISCOUNT_TIMER_DISMISSED").build(),
        )
        rateCardDiscountTimerRepo.observeTimer()
        _internalState.update {
            it.copy(discountTimerEndMilli = 0L)
        }
    }
    // A null result from change keeps the current state; returns whether change produced a new one.
    fun updateDeckAdState(change: (DeckAdState) -> DeckAdState?): Boolean {
        var changed = false
        // update may run the lambda more than once; changed is overwritten on each run, so it
        // reflects the run whose result was stored. Example: adding an id already in clickedIds
        // returns null, keeps the state and yields false.
        deckAdState.update { state ->
            val newState = change(state)
            changed = newState != null
            newState ?: state
        }
        return changed
    }
    // Reports an ad the user left without clicking as Dismissed with outcome Left; clicked ads are
    // skipped here and handled by onRefresh.
    override suspend fun loadAd(adId: String) {
        val hasBeenClicked = deckAdState.value.clickedIds.contains(adId)
        if (!hasBeenClicked) {
            recordAdInteraction(adId, "Dismissed", AdOutcome.Left, AdEvent.Left, null)
        }
    }
    // True when the profile has any non-blank text and AI suggestions are available; sent as
    // hasAiSuggestions.
    fun DiscoveryDomainProfile.isAdEligibleProfile(): Boolean =
        hasAnyNonBlankText() && isAiSuggestionsAvailable
    // Republishes the deck on the main scope once the ad is loaded. insertInterstitial edits the
    // deck in place, and this publish makes the new ad visible without waiting for the caller.
    fun onAdItemReady(adItem: GoogleAdItem) {
        if (!adItem.loadedAd.isLoaded()) return
        scope.mainScope.launch {
            _internalState.update {
                val newDeck = currentDeckItems().toImmutableList()
                it.copy(profileDeck = newDeck)
            }
        }
    }
    // False while the learning mode repository is loading. True as soon as the selected deck holds
    // any DiscoveryItem. Otherwise one deck interstitial is loaded, and whether one came back
    // decides the answer; it is not added to the deck.
    override suspend fun hasMoreProfiles(): Boolean {
        if (learningModeRepository.loadingFlow.value) return false
        val stateIterator: Iterator<Identifiable> = this.currentDeckItems().iterator()

        while (stateIterator.hasNext()) {
            val item = stateIterator.next()
            if (item is DiscoveryItem) return true
        }

        return getDiscoveryDeckInterstitial.loadDeck()?.let { return true } ?: false
    }
    // Per-card bookkeeping after a pass: the swipe counters go up and the ad slots reset. In
    // learning mode only ads may be inserted; otherwise the dislike and modal counters also go up,
    // and prepareDeck may insert any interstitial.
    suspend fun refreshDeckState() {
        swipeCounter.incrementGalteRexTooltipSwipeCount()
        swipeCounter.incrementSwipeCount()
        adFacade.resetSlots()
        if (isUserInLearningModeCycleUseCase.isLearningModeActive()) {
            showInterstitialIfNeeded(
                leavingItemId = null,
                adsOnly = true,
            )
            prefetchDiscoveryAd()
        } else {
            swipeCounter.incrementSwipeDisLikeCounts()
            swipeCounter.incrementGalteRexModalSwipeCount()
            prepareDeck()
            prefetchDiscoveryAd()
        }
    }
    // Runs interstitial insertion again and republishes the current deck.
    override suspend fun retry() {
        prepareDeck()
        _internalState.update { it -> it.copy(profileDeck = currentDeckItems().toImmutableList()) }
    }
    /**
     * Loads an interstitial when the deck holds no ad item, then shows an ad if voting is open.
     * In ads-only or learning mode the ad is only shown when an ad item is on top of the deck.
     */
    suspend fun showInterstitialIfNeeded(
        leavingItemId: String?,
        adsOnly: Boolean,
    ) {
        if (currentDeckItems().isEmpty()) {
            return
        }
        // Ads-only calls and a loading learning mode both suppress non-ad interstitials.
        val isSuppressed = adsOnly || learningModeRepository.loadingFlow.value
        // A new interstitial is requested only while the deck holds no ad, so this path keeps at
        // most one ad per deck.
        if (!currentDeckItems().any { it is GoogleAdItem }) {
            getDiscoveryDeckInterstitial.loadDeck()?.let { it2 ->
                insertInterstitial(
                    interstitial = it2,
                    isLearningModeSuppressed = isSuppressed,
                    leavingItemId = leavingItemId,
                )
            }
        }

        // While suppressed, an ad is considered for showing only when an ad is on top.
        if (isSuppressed && currentDeckItems().firstOrNull() !is GoogleAdItem) {
            return
        }

        if (mercuryAdsFacade.isVotingOpen()) {
            maybeShowAd()
        }
    }
    // When an ad is on top, treats it as left; it is reported unless it was clicked.
    override suspend fun flushEvents() {
        val visibleAdItem = currentDeckItems().firstOrNull() as? GoogleAdItem ?: return
        loadAd(visibleAdItem.id)
    }
    // Regular insertion path: non-ad interstitials are allowed unless learning mode is loading.
    suspend fun prepareDeck() {
        showInterstitialIfNeeded(leavingItemId = null, adsOnly = false)
    }
    // State of one deck mode: its items; the next page cursor, which is null when there are no
    // more pages or none has loaded yet; the rewind target and flag; and a guard so that only one
    // page load runs for it.
    data class DeckCache(
        val items: MutableList<Identifiable> = mutableListOf(),
        var nextCursor: String? = null,
        var profileToRewind: DiscoveryDomainProfile? = null,
        var isRewindAvailable: Boolean = false,
        val isPaginating: AtomicBoolean = AtomicBoolean(false)
    )
    // Handles the end of a purchase flow. After a purchase with a DiscoveryItem on top, the CTA
    // saved by handleButtonAction picks the follow-up navigation; otherwise the effect is Idle.
    // The top card is popped for Idle and NavigateToProfileEdit, and the saved CTA is always
    // cleared.
    override suspend fun onSubscriptionChanged(isPurchased: Boolean) {
        val currentCardIsPostPurchase = currentDeckItems().firstOrNull() is DiscoveryItem

        /**
         * A purchase waits for the observeTimer job and sets the timer to 0; otherwise the timer
         * end is reloaded.
         */
        val currentTimerStart = if (isPurchased) {
            rateCardDiscountTimerRepo.observeTimer().join()
            0L
        } else {
            getRateCardTimerEnd()
        }

        val effect = when {
            isPurchased && currentCardIsPostPurchase -> {
                when (val behavior = selectedInterstitialCTA?.purchasedBehavior) {
                    is ButtonBehavior.OpenUrlBehavior -> DiscoveryEffect.NavigateToExternalLink(behavior.url)
                    is ButtonBehavior.NoopBehavior -> DiscoveryEffect.NavigateToSettings
                    is ButtonBehavior.ShareBehavior -> DiscoveryEffect.NavigateToDestination(
                        NavMenuId.Profile
                    )
                    is ButtonBehavior.CopyBehavior -> DiscoveryEffect.NavigateToDestination(
                        NavMenuId.Connections
                    )
                    is ButtonBehavior.SkipBehavior -> DiscoveryEffect.NavigateToDestination(
                        NavMenuId.SWLY
                    )
                    is ButtonBehavior.ShowBehavior -> DiscoveryEffect.NavigateToProfileEdit
                    else -> DiscoveryEffect.Idle
                }
            }
            else -> DiscoveryEffect.Idle
        }

        if (effect == DiscoveryEffect.Idle || effect == DiscoveryEffect.NavigateToProfileEdit) {
            currentDeckItems().removeFirstOrNull()
        }

        selectedInterstitialCTA = null

        _internalState.update {
            it.copy(
                profileDeck = currentDeckItems().toImmutableList(),
                discountTimerEndMilli = currentTimerStart,
                uiEvent = effect
            )
        }
    }
    // Handles the return from a click-out. It atomically takes and clears the clicked ids and the
    // awaiting-return ads, destroys the latter, and then deals with clicked ads still in the deck.
    override suspend fun onRefresh() {
        var limboAds = emptyList<GoogleAdItem>()
        var clickedAdIds = emptySet<String>()

        deckAdState.update {
            limboAds = it.awaitingReturn
            clickedAdIds = it.clickedIds
            it.copy(clickedIds = emptySet(), awaitingReturn = emptyList())
        }

        limboAds.forEach { it.loadedAd.destroy() }

        val adsToDismiss = clickedAdIds.mapNotNull { findAdItem(it) }
        // A clicked ad on top is animated away when no decision is processing; any other clicked
        // ad is dismissed and destroyed at once.
        adsToDismiss.forEach { adItem ->
            if (
                currentDeckItems().firstOrNull() === adItem &&
                !_internalState.value.isProcessingDecision
            ) {
                _internalState.update {
                    it.copy(uiEvent = DiscoveryEffect.AnimateInterstitialPass(adItem))
                }
            } else {
                dismissAd(adItem)
            }
        }

        // While the banner is showing, every deck ad in every mode is destroyed.
        if (adFacade.isBannerShowing()) {
            clearAllAds()
        }

        resetDeckState()
    }
    // Places an interstitial in the selected deck. An ad must pass the eligibility check, or the
    // lost claim is recorded. Other interstitials are placed only when not suppressed, except AI
    // suggestion banners, which are placed even when suppressed.
    fun insertInterstitial(
        interstitial: DiscoveryDeckInterstitial,
        isLearningModeSuppressed: Boolean,
        leavingItemId: String?
    ) {
        val item = interstitial.item
        if (item is GoogleAdItem) {
            if (!adFacade.isAdEligible(item.loadedAd)) {
                adDiagnostics.record(AdEvent.ClaimLost)
                return
            }

            adFacade.clearBannerState()

            // Shift past copies of the leaving item that are still ahead of the insert position.
            val removedCount =
                currentDeckItems()
                    .take(interstitial.positionToInsert)
                    .count { it.id == leavingItemId }
            // Example: positionToInsert 3 and leavingItemId a, with first three items a, b, c: one
            // copy is counted, so the ad goes to index 4, clamped to the deck size so it may be
            // appended.
            val targetPosition =
                (interstitial.positionToInsert + removedCount).coerceIn(
                    0,
                    currentDeckItems().size
                )

            currentDeckItems().add(targetPosition, item)
            adDiagnostics.record(
                AdEvent.Inserted(
                    swipeCount = adFacade.state.value.swipeProgress.position,
                    position = targetPosition
                )
            )
            // The deck is edited but not published here; onAdItemReady publishes it once the ad is
            // loaded.
            onAdItemReady(item)
        } else if (!isLearningModeSuppressed || interstitial.item is AiSuggestionsBanner) {
            // Clamped to the last index, which is at least 0 because showInterstitialIfNeeded
            // returns early on an empty deck. Example: position 10 in a deck of 4 gives index 3,
            // which places the item before the current last card.
            val safeIndex = interstitial.positionToInsert.coerceIn(
                0,
                currentDeckItems().lastIndex
            )
            // An item with the same id at that index is replaced rather than duplicated.
            if (currentDeckItems()[safeIndex].id == interstitial.item.id) {
                currentDeckItems().removeAt(safeIndex)
            }
            currentDeckItems().add(safeIndex, interstitial.item)
        }
    }
    // Function object bound to an instance; when invoked, it calls prefetchDiscoveryAd on that
    // instance.
    private class PrefetchAdIfDueReference(receiver: Any?) : FunctionReferenceImpl(
        0,
        receiver,
        DiscoveryFacadeImpl::class.java,
        "prefetchAdIfDue",
        "prefetchAdIfDue()V",
        0
    ),
        Function0<Any?> {
        override fun invoke(): Any? {
            return (receiver as DiscoveryFacadeImpl).prefetchDiscoveryAd()
        }
    }
    // Waits for the loaded ad to report whether the SDK registered a click and, if it did, reports
    // the ad through markAdSeen.
    private suspend fun GoogleAdItem.markAdSeenIfSdkClicked() {
        if (loadedAd.awaitSdkClick()) markAdSeen(id)
    }
    // Starts the layout config, format template and sentence builder config loads in parallel in
    // the caller's scope, and hands the loader a lambda that awaits all three. A null page becomes
    // an empty result with no cursor.
    private suspend fun DiscoveryFacadeImpl.fetchDeck(
        scope: kotlinx.coroutines.CoroutineScope,
        fetchDeckMode: DeckMode,
    ): DiscoveryProfilesResult {
        val layoutConfig = scope.async { getLayoutConfig() }
        val formatTemplates = scope.async { getFormatTemplatesUseCase.getProfileItems() }
        val sentenceBuilderConfig = scope.async { fetchSentenceBuilderConfig() }
        return getDiscoveryProfilesUseCase.loadDeckPage(null, fetchDeckMode) {
            DiscoveryMappingInputs(
                layoutConfig = layoutConfig.await(),
                formatTemplates = formatTemplates.await().orEmpty(),
                sentenceBuilderConfig = sentenceBuilderConfig.await(),
            )
        } ?: DiscoveryProfilesResult(emptyList(), null)
    }
    // Forwards each pending-like result to processSendLikeResult with its profiles and hide-input
    // flag.
    private inner class DeckUpdateCollector : kotlinx.coroutines.flow.FlowCollector<PendingDiscoveryLikeResult> {
        override suspend fun emit(value: PendingDiscoveryLikeResult) {
            collectDeckUpdate(value)
        }

        suspend fun collectDeckUpdate(
            result: PendingDiscoveryLikeResult,
        ) {
            processSendLikeResult(profiles = result.profiles, sendLikeResult = result.sendLikeResult, hideMatchMessageInput = result.hideMatchMessageInput)
        }
    }
}
