package discovery.deck

import app.drameren.DramerenModePillDrawerArgsModel
import app.discovery.sections.GenericProfile
import app.filter.model.AdvancedFiltersModel
import com.aa.swipe.model.User
import com.app.swipe.v3.design.components.profile.animations.AnimationState
import com.app.swipe.v3.design.components.profile.animations.ProfileAnimation
import com.app.swipe.v3.design.components.profile.animations.SwipeDirection
import com.app.swipe.v3.design.components.profile.animations.exitDirection
import com.aa.swipe.v3.discovery.domain.facade.DiscoveryEffect
import com.aa.swipe.v3.discovery.domain.model.DeckMode
import com.aa.swipe.v3.discovery.domain.model.GoogleAdItem
import com.aa.swipe.v3.discovery.domain.model.SendLikeDecisionModel
import com.aa.swipe.v3.discovery.presentation.components.DiscoveryState
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import app.base.viewmodel.UiState

data class DiscoveryScreenState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val isPaginating: Boolean = false,
    // The list of items available in the current deck.
    val profileDeck: ImmutableList<DeckItem> = persistentListOf(),
    // The current search criteria selected by the user.
    val advancedFilters: AdvancedFiltersModel? = null,
    // One-time UI events.
    val uiEvent: DiscoveryEffect = DiscoveryEffect.Idle,
    // Animation trigger for the top card.
    val decisionAnimationSelection: ProfileAnimation = ProfileAnimation.None,
    // When true the UI can allow rewind operations.
    val isRewindAvailable: Boolean = false,
    // Profile boost status and count.
    val isBoostActive: Boolean = false,
    val boostCount: Int = 0,
    // Remaining boost time in milliseconds.
    val boostTimeRemainingMillis: Long = 0L,
    // Total boost duration in milliseconds.
    val boostDurationMillis: Long = 0L,
    val isDiscoverBoostEnabled: Boolean = false,
    val isDiscoverBoostShowCountEnabled: Boolean = false,
    // Cache the profile that was swiped so it can be rewound.
    val profileToRewind: GenericProfile? = null,
    // When true the UI will render the "location permission denied" state.
    val isLocationPermissionDenied: Boolean? = null,
    // The self profile of the current user.
    val selfProfile: User? = null,
    // Indicate whether the logged-in user is currently paused.
    val isPaused: Boolean = false,
    // Indicate whether the tooltip should be shown.
    val shouldShowTooltip: Boolean = false,
    // Indicate whether a swipe decision is currently being processed.
    val isProcessingDecision: Boolean = false,
    // Indicate whether the photo tutorial is visible.
    val showPhotoTutorial: Boolean = false,
    // Indicate whether the swipe tutorial is visible.
    val showSwipeTutorial: Boolean = false,
    // Indicate whether the photo gallery is displayed.
    val showPhotoGallery: Boolean = false,
    // Index of the photo the gallery should open on.
    val galleryInitialPhotoIndex: Int = 0,
    // Indicate whether the encouragement banner should be visible.
    val showEncouragementBanner: Boolean = false,
    // Indicate whether the profile completion banner should be visible.
    val showProfileCompletionBanner: Boolean = false,
    // Indicate whether the celebration toast should be visible.
    val showCelebrationToast: Boolean = false,
    // Profile completion toast and its avatar image URL.
    val showProfileCompletionToast: Boolean = false,
    val profileCompletionToastAvatarUrl: String? = null,
    val showBouncerToast: Boolean = false,
    val discountTimerEndMilli: Long = 0,
    val isDiscountTimerHidden: Boolean = true,
    val photoSizeUpdateTestEnabled: Boolean = false,
    val isSuperLikeEntitled: Boolean = false,
    val isMessageInputEntitled: Boolean = false,
    val showSuperLikeTooltip: Boolean = false,
    val learningModeDrawerModel: LearningModeDrawerModel? = null,
    val learningModeBannerModel: LearningModeBannerModel? = null,
    val isLearningModeActive: Boolean = false,
    val learningModeCompletionModel: LearningModeCompletionModel? = null,
    val isSwipingEnabled: Boolean = false,
    val isContextualSwipingEnabled: Boolean = false,
    // Currently selected discovery deck mode.
    val selectedDeckMode: DeckMode = DeckMode.ForYou,
    val isInDramerenModeTest: Boolean = false,
    val isPhoenixPhaseOneEnabled: Boolean = false,
    val isDramerenModeActive: Boolean = false,
    val isDramerenModeBottomSheetVisible: Boolean = false,
    val showDramerenModeTooltip: Boolean = false,
    // Tells the screen to navigate into the Drameren Hub.
    val shouldLaunchDramerenHub: Boolean = false,
    val showFutureVisionConfirmation: Boolean = false,
    val showFutureVisionAddYours: Boolean = false,
    // Drameren mode pill tap bottom-drawer args model
    val dramerenModePillDrawer: DramerenModePillDrawerArgsModel? = null,

    val superLikeRevealProfileId: String? = null,
    val isMessageInDiscoveryEnabled: Boolean = false,
    val isAiSuggestionsEnabled: Boolean = false,
    val pendingSuperLikeMessageModel: SendLikeDecisionModel? = null,
    val blockRightSwipeAndBounceBack: Boolean = false,
    val isInterstitialSwipeable: Boolean = false,
    val isSimplifiedSwipeV2: Boolean = false,
    val animationState: AnimationState = AnimationState.Idle,
    val isCompactMode: Boolean = false,
    val isStackedMode: Boolean = false,
    val likedProfileIds: ImmutableSet<String> = persistentSetOf(),
) : UiState() {

    // Property initializers run in declaration order, so this must stay above the ids, the sets
    // and isSwipeEnabled that read it. The top three deck items are reversed so the first deck
    // item is drawn last, on top: deck [A, B, C, D] gives [C, B, A].
    val visibleStack: ImmutableList<DeckItem> = profileDeck
        .take(3)
        .reversed()
        .let { baseDeck ->
            if (decisionAnimationSelection == ProfileAnimation.Rewind && profileToRewind != null) {
                // The cached profile goes last so it is drawn above the current top card. The
                // stack can then hold four items.
                baseDeck + profileToRewind
            } else {
                baseDeck
            }
        }
        .let { it.toImmutableList() }

    // The ids keep the bottom-to-top order of visibleStack.
    val visibleStackProfileIds: ImmutableList<String> =
        visibleStack.map { it.id }.toImmutableList()

    val adDeckItemIds: ImmutableSet<String> = (profileDeck.filterIsInstance<DiscoveryAdDeckItem>().map { it.id }).toImmutableSet()

    val interstitialDeckItemIds: ImmutableSet<String> = (profileDeck.filterIsInstance<InterstitialDeckItem>().map { it.id }).toImmutableSet()

    // Ads and interstitials share one set so neither shows a decision stamp.
    val noDecisionStampProfileIds: ImmutableSet<String> =
        (adDeckItemIds + interstitialDeckItemIds).toImmutableSet()

    val emptyState: DiscoveryState = when {
        // Location denial takes precedence over pause. A null permission state counts as not
        // denied.
        isLocationPermissionDenied == true -> DiscoveryState.LocationPermissionDenied

        isPaused -> DiscoveryState.ProfilePaused

        else -> DiscoveryState.EndOfFeed
    }

    /**
     * Swiping is allowed only when the deck is ready for a decision, the photo gallery is closed
     * and the last card of the visible stack is a profile, an ad, or an interstitial that is
     * allowed to be swiped.
     */
    val isSwipeEnabled: Boolean =
        isReadyForDecision &&
            !showPhotoGallery &&
            visibleStack.lastOrNull().let {
                // The last element is the top card, or the rewound profile during a rewind. An
                // empty stack gives null and disables swiping.
                it is GenericProfile ||
                    it is DiscoveryAdDeckItem ||
                    (it is InterstitialDeckItem && isInterstitialSwipeable)
            }

    // The toggle is hidden whenever the paused or location-denied empty states could show.
    val showDramerenModeToggle: Boolean = !isPaused && isLocationPermissionDenied != true && isInDramerenModeTest

    // The `== true` makes an empty deck, a non-ad top card or a null model count as not pending.
    // The bounce-back flag forces true on its own.
    val isTopAdPending: Boolean
        get() = blockRightSwipeAndBounceBack || profileDeck.firstOrNull()
            ?.let { (it as? DiscoveryAdDeckItem)?.model?.canClickBySwipe == false } == true

    val isTopCardSwipeable: Boolean
        get() = isReadyForDecision && !isTopCardAd

    val isTopCardAd: Boolean
        get() = profileDeck.firstOrNull() is DiscoveryAdDeckItem

    val isDramerenDeck get() = selectedDeckMode == DeckMode.Drameren

    // A decision may start only when none is in flight, no card animation is running and the deck
    // has at least one item.
    val isReadyForDecision
        get() =
            !isProcessingDecision &&
                decisionAnimationSelection == ProfileAnimation.None &&
                profileDeck.isNotEmpty()

    // Boost stays inactive while the user is paused, even when enabled.
    val isDiscoverBoostActive
        get() =
            isDiscoverBoostEnabled && !isPaused

    // This matches visibleStack, where the rewound profile sits on top only while the Rewind
    // animation runs.
    val currentCard: DeckItem?
        get() {
            val rewind =
                if (decisionAnimationSelection != ProfileAnimation.Rewind) null else profileToRewind
            return rewind ?: profileDeck.firstOrNull()
        }

    val topProfile: GenericProfile?
        get() = profileDeck.firstOrNull() as? GenericProfile

    // Gives an empty string when the top item is not a profile or has no name.
    val topProfileId: String
        get() = topProfile?.additionalUserData?.name ?: ""

    val isEmptyStateVisible: Boolean
        get() =
            topProfile == null && (
                error != null ||
                    isPaused ||
                    isLocationPermissionDenied == true ||
                    (profileDeck.isEmpty() && !isLoading)
                )

    val isTopProfileSwipeable: Boolean
        get() = topProfile != null && !isTopCardAd

    val isDramerenModeFullyActive: Boolean
        get() = isPhoenixPhaseOneEnabled && isInDramerenModeTest && isDramerenModeActive

    val isPhotoTutorialSkipped: Boolean
        get() = !isContextualSwipingEnabled || !showPhotoTutorial

    // An interstitial pass whose primer is a GoogleAdItem always animates to the right, whatever
    // animation is selected.
    val decisionAnimationDirection
        get() =
            if (uiEvent is DiscoveryEffect.AnimateInterstitialPass &&
                uiEvent.primer is GoogleAdItem
            ) {
                SwipeDirection.Right
            } else {
                decisionAnimationSelection.exitDirection()
            }
}
