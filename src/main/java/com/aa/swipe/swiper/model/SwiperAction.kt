/*
 * Gives every gesture, lifecycle step and callback the swiper reports its own subclass, and the
 * handler branches on the type. A swipe has two stages with identical fields, SwipeCompleted and
 * DecisionFinalized. That lets the like upgrade modal take the first (wrapped in
 * SwiperDecisionAttempted) and return the second with the chosen decision. The classes are plain
 * classes, not data classes, so two instances with equal fields are never equal, and handlers must
 * match with is rather than compare instances.
 */
package com.aa.swipe.swiper.model

import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.dordaria.model.CurrentInterest
import com.aa.swipe.network.domains.streaks.model.Challenge
import com.aa.swipe.swipe.SwipeDecision
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.main.BoostInitiaionSource
import com.aa.swipe.rate_card.SourceEvent
import interstitial.InterstitialCallbacks
import interstitial.InterstitialType

/**
 * What the swiper screen and its cards send to SwiperViewModel.handleAction. Taps without data are
 * objects; the others carry what the handler reads.
 */
sealed class SwiperAction : MviAction() {
    object CloseTapped : SwiperAction()
    object BackToTopTapped : SwiperAction()
    class PresentSwiperItem(val swiperItem: InterstitialCallbacks?) : SwiperAction()
    class SupportedSearchModesUpdated(val searchModes: List<SearchMode>) : SwiperAction()
    class Prefetch(val lastUserId: String?) : SwiperAction()
    object AddYourOwnPrompt : SwiperAction()
    object NoteTapped : SwiperAction()
    object UnpauseUserTapped : SwiperAction()
    object NoTapped : SwiperAction()
    object YesTapped : SwiperAction()
    object SuperLikeTapped : SwiperAction()
    class NotesTapped(val user: User) : SwiperAction()
    object CrossSellModalDismissed : SwiperAction()
    class PhotoTapped(val photoUrl: String?) : SwiperAction()
    class StickerTapped(val user: User) : SwiperAction()
    /**
     * Carries a lambda, so the action holds a callback and not just data.
     * SwiperCommand.PlayVoicePrompt has the same three-part shape.
     */
    class PlayPrompt(val source: String, val startPosition: Int, val onComplete: () -> Unit) : SwiperAction()
    object PausePrompt : SwiperAction()
    object ResetVoicePrompt : SwiperAction()
    class BlockTapped(val user: User) : SwiperAction()
    class ConfirmBlockTapped(val userId: String) : SwiperAction()
    class ReportTapped(val user: User) : SwiperAction()
    /**
     * reportType is a raw Int, and nothing here limits its range.
     */
    class ReportConfirmed(
        val userId: String,
        val trackingId: String,
        val reportedMessage: String,
        val reportType: Int,
    ) : SwiperAction()
    object BoostTapped : SwiperAction()
    object BoostTappedFromPeak : SwiperAction()
    /**
     * The source has the same type as SwiperCommand.ShowBoostOptions's source.
     */
    class GrantedBoostTapped(val source: BoostInitiaionSource) : SwiperAction()

    /** A swipe the card stack finished animating; the like-upgrade modal may still intervene. */
    class SwipeCompleted(
        val decision: SwipeDecision,
        val sourceEvent: SourceEvent,
        val user: User,
        val layoutPresented: String?,
        val layoutSeen: String?,
        val reactionTypeId: Int? = null,
        val contextTrackingId: String? = null,
    ) : SwiperAction()

    /** The decision to register with the server. */
    class DecisionFinalized(
        val decision: SwipeDecision,
        val sourceEvent: SourceEvent,
        val user: User,
        val layoutPresented: String?,
        val layoutSeen: String?,
        val reactionTypeId: Int? = null,
        val contextTrackingId: String? = null,
    ) : SwiperAction()

    class NoteSent(val userId: String) : SwiperAction()
    class OutOfUsers(val lastUserId: String?) : SwiperAction()
    object RequestPushPermission : SwiperAction()
    object RewindTapped : SwiperAction()
    class SuperLikeTappedWithUser(val user: User) : SwiperAction()
    class AdvancedFilterSelected(val selectedIndex: Int) : SwiperAction()
    object UpdateSelf : SwiperAction()
    object ViewPaused : SwiperAction()
    object ViewResumed : SwiperAction()
    object RateCardDiscountTimerTapped : SwiperAction()
    object RateCardDiscountTimerFinished : SwiperAction()
    /**
     * InterstitialShown and InterstitialDismissed carry the same InterstitialType, so a show and
     * its dismissal name the same interstitial.
     */
    class InterstitialDismissed(val type: InterstitialType) : SwiperAction()
    class InterstitialShown(val type: InterstitialType) : SwiperAction()
    /**
     * Both flags default to false, so a bare AddCurrentInterestTapped() comes from neither the
     * challenge nor the blurred view. SwiperCommand.LaunchCaptureDordaRia has the same two flags.
     */
    class AddCurrentInterestTapped(
        val isFromChallenge: Boolean = false,
        val isFromBlurredView: Boolean = false,
    ) : SwiperAction()
    object BlurredDordaRiaViewed : SwiperAction()
    object PersonalizeTooltipTapped : SwiperAction()
    object SwiperSettingsTapped : SwiperAction()
    object PreferencesTappedFromAdvancedFilter : SwiperAction()
    /**
     * executeSearch defaults to true, so an update built without arguments also asks for a search.
     */
    class SearchPreferencesUpdated(val executeSearch: Boolean = true) : SwiperAction()
    class ToggleStateSelected(val type: SearchMode) : SwiperAction()
    object EnableCurrentToggle : SwiperAction()
    class LaunchDordaRiaBottomSheet(val currentInterest: CurrentInterest) : SwiperAction()
    object OnLaunchInterstitialsFinished : SwiperAction()
    object RevealDatingIntentSelected : SwiperAction()
    object RevealDatingIntentTapped : SwiperAction()
    class ReturnedFromNotesInterstitial(val user: User) : SwiperAction()
    class ProceedToHandleNotes(val currentUser: User) : SwiperAction()
    class SocialProfileExpandPhotoIconTapped(val socialProfilePhotoUrl: String?) : SwiperAction()
    /**
     * Same payload as SwiperCommand.DisplayChallengeCompleteBottomSheet.
     */
    class DisplayChallengeCompleteBottomSheet(val challengeCompleteResult: Challenge) : SwiperAction()
    object ActivatePowerBoostTapped : SwiperAction()
    object BoostPurchasedFromPowerBoostCard : SwiperAction()
    object DismissPowerBoostTapped : SwiperAction()
    object SwipeTutorialDismissed : SwiperAction()
    object DramerenModeDropdownTapped : SwiperAction()
    object DramerenModeDrawerDisplayed : SwiperAction()
    /**
     * The flag has the same meaning as RefreshDramerenModeBackground's isDramerenSelected.
     */
    class DramerenModeOptionSelected(val isDramerenMode: Boolean) : SwiperAction()
}
