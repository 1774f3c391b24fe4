/*
 * Lists the one-shot instructions SwiperViewModel gives the swiper screen: navigate, show a sheet
 * or rate card, load cards, play a voice prompt, or change a banner. Each subclass carries in its
 * fields everything its handler reads. Several mirror a SwiperAction: MaybeShowLikeUpgradeModal
 * passes a SwipeCompleted on, PlayVoicePrompt has PlayPrompt's shape, and LaunchCaptureDordaRia
 * keeps AddCurrentInterestTapped's flags. These are plain classes compared by identity, so the
 * screen matches them by type.
 */
package com.aa.swipe.swiper.model

import app.boost.BoostType
import app.filter.model.AdvancedFilterModel
import app.ratecard.RateCard
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import boostsummary.BoostSummary
import cards.SwiperUserItem
import com.aa.swipe.model.SurveyContest
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.domains.dordaria.model.CurrentInterest
import com.aa.swipe.network.domains.interactions.model.MessageOriginType
import com.aa.swipe.network.domains.interactions.model.PopularUsers
import com.aa.swipe.network.domains.streaks.model.Challenge
import com.aa.swipe.swipe.SwipeDecision
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.main.BoostInitiaionSource
import app.ratecard.RateCardType2

/**
 * One-off events SwiperViewModel sends to the swiper screen (and to SingleUserActivity).
 */
sealed class SwiperCommand : MviCommand() {
    class Error(val message: String? = null) : SwiperCommand()
    object Close : SwiperCommand()
    object ScrollToTop : SwiperCommand()
    /**
     * user is nullable here, unlike most commands that carry a user.
     */
    class AttemptDecision(val decision: SwipeDecision, val user: User?) : SwiperCommand()
    class LoadUsersIntoSwiper(val users: List<SwiperUserItem>, val isModeSwitch: Boolean) : SwiperCommand()
    class ResetSwipe(val user: User) : SwiperCommand()
    class PlayRewind(val user: User) : SwiperCommand()
    object PlayRewindDeclined : SwiperCommand()

    /**
     * ShowRateCard defaults user to null and showPurchasePlans to false. ShowSubscriptions has the
     * same first three fields but no defaults, so callers pass user explicitly, even when it is
     * null.
     */
    class ShowRateCard(
        val rateCardType: RateCardType2,
        val source: SourceOrigin,
        val event: SourceEvent,
        val user: User? = null,
        val showPurchasePlans: Boolean = false,
    ) : SwiperCommand()
    class ShowSubscriptions(
        val rateCardType: RateCardType2,
        val source: SourceOrigin,
        val event: SourceEvent,
        val user: User?,
    ) : SwiperCommand()
    class ShowNotesRateCard(val rateCard: RateCard, val user: User) : SwiperCommand()
    object ShowNotesRateCardError : SwiperCommand()
    class ShowNotesIntro(val user: User) : SwiperCommand()
    /**
     * featureOrigin defaults to MessageOriginType.Swiper, so only senders from elsewhere pass it.
     */
    class SendNote(val user: User, val featureOrigin: MessageOriginType = MessageOriginType.Swiper) : SwiperCommand()
    class CheckModerationConsents(val user: User?) : SwiperCommand()
    /**
     * promoCode may be null. endTimestamp is a Long, and discountPercentage is a raw Int with no
     * range enforced here.
     */
    class LaunchDiscountRateCard(
        val rateCard: RateCard,
        val promoCode: String?,
        val endTimestamp: Long,
        val discountPercentage: Int,
    ) : SwiperCommand()
    class ShowRateCardDiscountTimer(val endTimeMillis: Long) : SwiperCommand()
    object RemoveRateCardDiscountTimer : SwiperCommand()
    object ShowRateCardFromPowerBoostCard : SwiperCommand()

    class ShowMissedMatchToast(val user: User, val message: String, val imageRes: Int) : SwiperCommand()
    object HideMissedMatchToast : SwiperCommand()
    /**
     * Carries both search modes, the one the swipe started in and the mutual one, plus the sent
     * and received reaction type ids as plain Ints.
     */
    class ShowUserMatched(
        val user: User,
        val initialSearchMode: SearchMode,
        val mutualSearchMode: SearchMode,
        val sentReactionTypeId: Int,
        val receivedReactionTypeId: Int,
    ) : SwiperCommand()
    /**
     * Carries the whole SwipeCompleted, the same type
     * LikeUpgradeModalAction.SwiperDecisionAttempted wraps, so the object can be handed on without
     * rebuilding it.
     */
    class MaybeShowLikeUpgradeModal(val data: SwiperAction.SwipeCompleted) : SwiperCommand()

    object InjectGenderFilterInterstitial : SwiperCommand()
    object ShowReactionsInterstitial : SwiperCommand()
    object ShowAlcDiscountsInterstitial : SwiperCommand()
    class InjectSurvey(val survey: SurveyContest) : SwiperCommand()
    class InjectSwlyAlcInterstitial(val rateCard: RateCard) : SwiperCommand()
    class LoadAds(val user: User) : SwiperCommand()

    /**
     * Same shape as SwiperAction.PlayPrompt: a source, an Int position named progress here, and an
     * onComplete lambda.
     */
    class PlayVoicePrompt(val source: String, val progress: Int, val onComplete: () -> Unit) : SwiperCommand()
    object PauseVoicePrompt : SwiperCommand()
    object ResetVoicePrompt : SwiperCommand()
    object AddYourOwnPrompt : SwiperCommand()

    class GoToFullScreenPhoto(val photoUrl: String) : SwiperCommand()
    class GoToStickerDetails(val user: User, val selfUser: User) : SwiperCommand()
    class ReportUser(val user: User) : SwiperCommand()

    class LoadAdvancedFilters(
        val advancedFilters: List<AdvancedFilterModel>,
        val forceClearCache: Boolean,
    ) : SwiperCommand()
    /**
     * shouldLaunchLockedDating defaults to false, so OpenSwiperSettingsActivity() opens settings
     * without the locked dating request.
     */
    class OpenSwiperSettingsActivity(val shouldLaunchLockedDating: Boolean = false) : SwiperCommand()
    object ShowPersonalizeTooltip : SwiperCommand()
    object ShowCrossSellModal : SwiperCommand()
    object ShowPriorityLikesDrawer : SwiperCommand()
    class ShowSWLYPopup(val popularUsers: PopularUsers) : SwiperCommand()
    object RequestPushPermission : SwiperCommand()

    object ShowBoostInterstitial : SwiperCommand()
    class ShowBoostOptions(val source: BoostInitiaionSource) : SwiperCommand()
    object ShowBoostActiveBottomSheet : SwiperCommand()
    object ShowBoostActiveDialog : SwiperCommand()
    class ShowBoostSummary(val summary: BoostSummary, val riveBoostEnabled: Boolean) : SwiperCommand()
    class ShowPowerBoostCard(val powerBoost: BoostType, val boostTimeRemaining: Long) : SwiperCommand()
    object DismissPowerBoostCard : SwiperCommand()

    class RefreshDramerenModeBackground(val isDramerenSelected: Boolean) : SwiperCommand()
    object LaunchDramerenHub : SwiperCommand()

    /**
     * The flags are the same as AddCurrentInterestTapped's, but they have no defaults here, so
     * every launch states both.
     */
    class LaunchCaptureDordaRia(
        val currentInterests: List<CurrentInterest>,
        val isFromChallenge: Boolean,
        val isFromBlurredView: Boolean,
    ) : SwiperCommand()
    /**
     * Adds selfUser to the CurrentInterest carried by SwiperAction.LaunchDordaRiaBottomSheet.
     */
    class LaunchDordaRiaBottomSheet(val currentInterest: CurrentInterest, val selfUser: User) : SwiperCommand()
    class DisplayChallengeCompleteBottomSheet(val challengeCompleteResult: Challenge) : SwiperCommand()
    object RevealUserDatingIntents : SwiperCommand()
    object ShowDatingIntentPopup : SwiperCommand()
}
