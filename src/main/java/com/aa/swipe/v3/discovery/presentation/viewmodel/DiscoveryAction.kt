/*
 * Defines the closed set of events the discovery screen's UI can send up as DiscoveryAction, a
 * sealed subtype of UiAction. Each event is either a data object, which is a single instance with
 * no payload, or a data class whose constructor fields carry what the receiver needs, such as a
 * deck item, profile, photo source, ad id or purchase result. Because the hierarchy is sealed, a
 * Kotlin when over DiscoveryAction can be exhaustive without an else branch. Adding a subtype here
 * makes every such exhaustive when stop compiling until it handles the new case. Data class
 * actions compare by their field values, so two actions built from equal arguments are equal.
 */
package com.aa.swipe.v3.discovery.presentation.viewmodel

import android.content.Context
import attention.response.AttentionResponse
import com.aa.swipe.swipe.SwipeDecision
import com.aa.swipe.v3.design.components.profile.photo.BadgeModel
import com.aa.swipe.v3.design.components.profile.photo.BadgesModel
import discovery.deck.DeckItem
import discovery.deck.InterstitialDeckItem
import discovery.deck.RateCardItem
import app.filter.model.AdvancedFilterModel
import interstitial2.InterstitialCTAModel
import app.discovery.sections.GenericProfile
import app.discovery.sections.InterestData
import app.discovery.sections.ProfilePhotoSource
import app.discovery.suggestion.ProfileSuggestion
import app.ui.action.UiAction

/**
 * All subtypes shown are nested, so callers refer to them as DiscoveryAction.X. Each one calls
 * UiAction's no-argument constructor.
 */
sealed class DiscoveryAction : UiAction() {
    /**
     * showLoading defaults to true, so LoadInitialProfiles() equals LoadInitialProfiles(true).
     * Only a caller that passes false gets a distinct value.
     */
    data class LoadInitialProfiles(val showLoading: Boolean = true) : DiscoveryAction()
    data object Rewind : DiscoveryAction()
    data object BoostIconTapped : DiscoveryAction()
    data object DramerenModeTooltipDismissed : DiscoveryAction()
    data object DramerenModeDropdownTapped : DiscoveryAction()
    data class DramerenModeOptionSelected(val isDramerenMode: Boolean) : DiscoveryAction()
    data object DramerenModeDropdownDismissed : DiscoveryAction()
    data object DramerenModePillDrawerLikeTapped : DiscoveryAction()
    data class DramerenModePillDrawerMessageSent(val message: String) : DiscoveryAction()
    data object DramerenModePillDrawerMessageSentAnimationFinished : DiscoveryAction()
    data object DramerenModePillDrawerDismissed : DiscoveryAction()
    data object DramerenHubLaunchHandled : DiscoveryAction()
    data object SentenceBuilderCardImpression : DiscoveryAction()
    data object SentenceBuilderCompletedFromFutureVision : DiscoveryAction()
    data object LoadMoreProfiles : DiscoveryAction()
    data object PinnedHeaderBecameVisible : DiscoveryAction()
    data object BouncerToastDismissed : DiscoveryAction()
    data object CelebrationToastDismissed : DiscoveryAction()
    data object RateCardBenefitsPrimerExpandListTapped : DiscoveryAction()
    data class OnInterstitialRateCardResult(val isPurchased: Boolean) : DiscoveryAction()
    data class RateCardBenefitsPrimerTimerFinished(val item: RateCardItem) : DiscoveryAction()
    data object OnEndOfFeedDisplayed : DiscoveryAction()
    /**
     * isSwiped defaults to false, so a plain close tap and an explicit isSwiped = false produce
     * the same action. A swipe-dismissed interstitial is told apart only if the caller sets it to
     * true.
     */
    data class InterstitialCloseTapped(
        val item: InterstitialDeckItem,
        val isSwiped: Boolean = false,
    ) : DiscoveryAction()

    /**
     * Carries both the interstitial and the specific CTA button that was tapped, so one item with
     * several buttons yields a distinct action for each button. isSwiped again defaults to false.
     */
    data class InterstitialCTATapped(
        val item: InterstitialDeckItem,
        val button: InterstitialCTAModel,
        val isSwiped: Boolean = false,
    ) : DiscoveryAction()

    data class OnInterstitialPassAnimationFinished(val id: String) : DiscoveryAction()
    data class OnPhotoZoomed(val isPrimaryPhoto: Boolean) : DiscoveryAction()
    data object ViewReturned : DiscoveryAction()
    data object ViewResumed : DiscoveryAction()
    data object ViewStopped : DiscoveryAction()
    data object OnGalleryDismissed : DiscoveryAction()
    data object OnGalleryPhotoZoomed : DiscoveryAction()
    data class OnPhotoTap(val photoUrl: String, val photoIndex: Int) : DiscoveryAction()
    data class OnSwipeRight(val deckItem: DeckItem) : DiscoveryAction()
    /**
     * item is optional and defaults to null. A left swipe on the whole card needs only the deck
     * item, while a swipe tied to a particular photo source can also pass that source.
     * OnSwipeRight has no such field.
     */
    data class OnSwipeLeft(val deckItem: DeckItem, val item: ProfilePhotoSource? = null) : DiscoveryAction()
    data class SuperLikeProfile(val deckItem: DeckItem) : DiscoveryAction()
    data class OnPassAnimationFinished(val profile: GenericProfile) : DiscoveryAction()
    data object OnLikeAnimationFinished : DiscoveryAction()
    data object OnRewindAnimationFinished : DiscoveryAction()
    data object OnSwipePassAnimationFinished : DiscoveryAction()
    /**
     * reportType is an Int passed through unchanged; its meaning is set by whoever builds the
     * action, not here. All four fields are required and none has a default.
     */
    data class OnReportConfirmation(
        val userId: String,
        val detail: String,
        val reportType: Int,
        val isConnection: Boolean
    ) : DiscoveryAction()

    data class OnBlockConfirmation(val profileId: String) : DiscoveryAction()
    /**
     * OnPass, OnReportClicked and OnBlockClicked take a nullable profile, unlike
     * OnPassAnimationFinished, so anything receiving these three must handle null.
     */
    data class OnPass(val profile: GenericProfile?) : DiscoveryAction()
    data class OnReportClicked(val profile: GenericProfile?) : DiscoveryAction()
    data class OnBlockClicked(val profile: GenericProfile?) : DiscoveryAction()
    data object NavigateToPreferences : DiscoveryAction()
    data object OnCompleteAnimationSequence : DiscoveryAction()

    /**
     * setActive is a nullable Boolean defaulting to null, which gives three distinct values: null,
     * true and false. This class does not define what null means, so the handler decides.
     */
    data class ToggleAdvancedFilter(
        val filter: AdvancedFilterModel,
        val setActive: Boolean? = null,
    ) : DiscoveryAction()

    data class AdvancedFilterClicked(val filter: AdvancedFilterModel) : DiscoveryAction()
    data class AdvancedFilterRateCardResult(val isPurchased: Boolean) : DiscoveryAction()
    data object LoadAdvancedFilters : DiscoveryAction()
    data object OnBottomSheetUpdateDordaRiaInterestsClicked : DiscoveryAction()
    /**
     * Holds an Android Context as a constructor field. Like any other data class property, it
     * takes part in equals, hashCode and toString.
     */
    data class VerifyLocationPermission(val context: Context) : DiscoveryAction()
    data object LocationPermissionDenied : DiscoveryAction()
    data object LocationVerified : DiscoveryAction()
    data object OpenLocationSettingsClicked : DiscoveryAction()
    data class OnComponentSwipeRight(val profile: GenericProfile, val item: ProfilePhotoSource) : DiscoveryAction()
    data class LikePhoto(val profile: GenericProfile, val item: ProfilePhotoSource) : DiscoveryAction()
    data class LikePhotoFromGallery(
        val profile: GenericProfile,
        val item: ProfilePhotoSource,
        val actionPerformed: String,
    ) : DiscoveryAction()

    /**
     * decisions maps String keys to SwipeDecision values, and equality compares the map contents.
     * The type allows an empty map, so a handler may receive one.
     */
    data class ProcessStickerDecisions(
        val decisions: Map<String, SwipeDecision>
    ) : DiscoveryAction()

    /**
     * isSwiped defaults to false here, as in LikePromptFromSuperLikeUpsell, so a swiped like is
     * separated from a tapped one only when the caller opts in.
     */
    data class LikePhotoFromSuperLikeUpsell(
        val profile: GenericProfile,
        val item: ProfilePhotoSource,
        val isSwiped: Boolean = false,
    ) :
        DiscoveryAction()

    data class MessagePhoto(val profile: GenericProfile, val item: ProfilePhotoSource) : DiscoveryAction()
    /**
     * isFromSuperLikeUpsell defaults to false, and SuperLikePrompt, SuperLikeFutureVision and
     * SuperLikeComponent follow the same pattern. A super like raised from the upsell must set the
     * flag explicitly, or it is indistinguishable from a direct one.
     */
    data class SuperLikePhoto(
        val profile: GenericProfile,
        val item: ProfilePhotoSource,
        val isFromSuperLikeUpsell: Boolean = false,
    ) :
        DiscoveryAction()

    data class LikePrompt(val profile: GenericProfile, val item: ProfilePhotoSource) : DiscoveryAction()
    data class StickerTapped(val item: ProfilePhotoSource) : DiscoveryAction()
    data class LikePromptFromSuperLikeUpsell(
        val profile: GenericProfile,
        val item: ProfilePhotoSource,
        val isSwiped: Boolean = false,
    ) :
        DiscoveryAction()

    data class MessagePrompt(val profile: GenericProfile, val item: ProfilePhotoSource) : DiscoveryAction()
    data class SuperLikePrompt(
        val profile: GenericProfile,
        val item: ProfilePhotoSource,
        val isFromSuperLikeUpsell: Boolean = false,
    ) :
        DiscoveryAction()

    data class LikeFutureVision(val profile: GenericProfile, val item: ProfilePhotoSource) : DiscoveryAction()
    data class MessageFutureVision(val profile: GenericProfile, val item: ProfilePhotoSource) : DiscoveryAction()
    data class SuperLikeFutureVision(
        val profile: GenericProfile,
        val item: ProfilePhotoSource,
        val isFromSuperLikeUpsell: Boolean = false,
    ) :
        DiscoveryAction()

    /**
     * fromDetails has no default, so every construction site must pass it explicitly. interest is
     * non-null here, unlike SuperLikeLikeDordaRiaInterest below, where interestData may be null.
     */
    data class LikeDordaRiaInterest(
        val profile: GenericProfile,
        val item: ProfilePhotoSource,
        val interest: InterestData,
        val fromDetails: Boolean,
    ) :
        DiscoveryAction()

    data class LikeDordaRiaInterestFromSuperLikeUpsell(
        val profile: GenericProfile,
        val item: ProfilePhotoSource,
        val interest: InterestData,
    ) :
        DiscoveryAction()

    /**
     * interestData is nullable with no default, so callers must still pass it, even if only as
     * null.
     */
    data class SuperLikeLikeDordaRiaInterest(
        val profile: GenericProfile,
        val item: ProfilePhotoSource,
        val interestData: InterestData?,
    ) :
        DiscoveryAction()

    data class LikeComponentFromSuperLikeUpsell(val profile: GenericProfile, val item: ProfilePhotoSource) :
        DiscoveryAction()

    data class SuperLikeComponent(
        val profile: GenericProfile,
        val item: ProfilePhotoSource,
        val isFromSuperLikeUpsell: Boolean = false,
    ) :
        DiscoveryAction()

    data class SendLikeFromMessageBottomSheet(
        val model: ProfileSuggestion,
        val message: String,
    ) : DiscoveryAction()

    /**
     * screenItem defaults to null, matching OnSwipeLeft's optional photo source. The bounce-back
     * can therefore be reported for a whole deck item or for one photo source on it.
     */
    data class SwipeRightBounceBackCompleted(
        val deckItem: DeckItem,
        val screenItem: ProfilePhotoSource? = null,
    ) : DiscoveryAction()

    data class OnDoubleTapped(val profileElement: String) : DiscoveryAction()
    data object RefreshSelfProfile : DiscoveryAction()
    data object ScreenLeft : DiscoveryAction()
    data class LikeLimitRateCardResult(val isPurchased: Boolean) : DiscoveryAction()
    data class SuperLikeRateCardResult(val isPurchased: Boolean) : DiscoveryAction()
    data class AdRemovalRateCardResult(val isPurchased: Boolean) : DiscoveryAction()
    /**
     * profileQualityStepIds is nullable and defaults to null. Null and an empty list are therefore
     * different values and compare unequal.
     */
    data class ProfileQualityPromptConfirmed(val profileQualityStepIds: List<Int>? = null)
        : DiscoveryAction()
    data object ProfileQualityPromptDismissed
        : DiscoveryAction()
    data class AdDisplayed(val adId: String) : DiscoveryAction()
    data class AdCardClicked(val adId: String) : DiscoveryAction()
    data class AdCtaClicked(val adId: String) : DiscoveryAction()
    /**
     * AdRenderFailed and AdUrlOpenFailed pair the ad id with a free-form reason string. The other
     * ad actions carry only the id, so two of the same kind with equal ids are equal.
     */
    data class AdRenderFailed(val adId: String, val reason: String) : DiscoveryAction()

    data class AdUrlOpenFailed(val adId: String, val reason: String) : DiscoveryAction()

    data class AdRemoveAdsClicked(val adId: String) : DiscoveryAction()
    /**
     * badge may be null, and BadgeInteractableDisplayed below likewise takes a nullable
     * BadgesModel. Handlers cannot assume a badge is present, although profile and item are always
     * non-null.
     */
    data class BadgeTapped(val profile: GenericProfile, val item: ProfilePhotoSource, val badge: BadgeModel?): DiscoveryAction()
    data class BadgeInteractableDisplayed(val profile: GenericProfile, val item: ProfilePhotoSource, val badges: BadgesModel?): DiscoveryAction()

    data class SuperLikeRevealAnimationDisplayed(val profileId: String) : DiscoveryAction()
    data class SuperLikeRevealAnimationFinished(val profileId: String) : DiscoveryAction()
    data object OnPhotoTutorialDisplayed : DiscoveryAction()
    data object OnPhotoTutorialDismissed : DiscoveryAction()
    data object OnSwipeTutorialDisplayed : DiscoveryAction()
    data object OnSwipeTutorialDismissed : DiscoveryAction()
    data object UnpauseProfile : DiscoveryAction()
    data class ProfileDeckItemDisplayed(val item: DeckItem) : DiscoveryAction()
    data object PersonalizedTooltipAutoDismissed : DiscoveryAction()
    data class PrioritizeUserFromDeepLink(val userId: String) : DiscoveryAction()
    data object SuperLikeTooltipShown : DiscoveryAction()
    data object SuperLikeTooltipDismissed : DiscoveryAction()
    data object LearningModeBannerTapped : DiscoveryAction()
    data object LearningModeDrawerCTATapped : DiscoveryAction()
    data object LearningModeCompletionDismissed :
        DiscoveryAction()

    data object CrossSellModalDismissed : DiscoveryAction()
    data object StickerDone : DiscoveryAction()
    data object LocationPromptShown : DiscoveryAction()
    data object BoostOn : DiscoveryAction()

    data object BoostRateCardCancelled : DiscoveryAction()
    data object BoostRateCardPurchased : DiscoveryAction()
    data object ManualBoostPopupCtaTapped : DiscoveryAction()
    data object FutureVisionConfirmationCtaTapped : DiscoveryAction()
    data object FutureVisionConfirmationDismissed : DiscoveryAction()
    data object FutureVisionAddYoursTapped : DiscoveryAction()
    data object EncouragementBannerDismissed : DiscoveryAction()

    data object GenericErrorDialogDismissed
        : DiscoveryAction()

    /**
     * method is a plain String with no default; the allowed values are set by callers, not by this
     * class.
     */
    data class LearningModeDrawerDismissed(
        val method: String,
    ) : DiscoveryAction()

    data object ProfileCompletionToastDismissed
        : DiscoveryAction()

    data object DiscountTimerTapped : DiscoveryAction()
    data object DiscountTimerFinished : DiscoveryAction()
    data object OnPausedAccountDisplayed : DiscoveryAction()
    data object OnCIDrawerDisplayed : DiscoveryAction()

    /**
     * Wraps the whole AttentionResponse rather than selected fields of it, so this action's
     * equality depends on how AttentionResponse defines equals.
     */
    data class AttentionModalFinished(val attentionResponse: AttentionResponse): DiscoveryAction()
}
