/*
 * Decides, after each completed swipe, whether a YES on a popular user is held back to show an
 * upgrade modal offering a super like or notes instead, or is passed straight on as a finalized
 * decision. The modal type rotates through the configured list using a stored presentation count,
 * and is limited by a per-session set of shown indices and a swipe counter, both kept in
 * SwipeCountManager. handleSwipeDecision saves the swipe in SwiperPresentPopularUser state when
 * the modal opens, and processAction reads that state when a modal button is tapped. isReact and
 * canIncrement persist between calls, so the flag set on one swipe still shapes the analytics of
 * the later tap.
 */
package com.aa.swipe.swiper.viewmodel

import analytics.events.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.app.swipe.main.AppConfiguration
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.ratecard.dto.RateCardTypeDto
import com.elvodex.network.id.SessionStore
import com.aa.swipe.ratecard.repositories.RateCardRepository
import com.aa.swipe.swipe.SwipeDecision
import com.aa.swipe.swiper.model.LikeUpgradeModalAction
import com.aa.swipe.swiper.model.LikeUpgradeModalCommand
import com.aa.swipe.swiper.model.LikeUpgradeModalState
import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.model.SwiperCommand
import com.elvodex.util.AnalyticsTracker
import com.aa.swipe.util.AppPreferences
import app.featureflags.FeatureFlags
import kotlinx.coroutines.launch
import app.ratecard.RateCardType2
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import app.spotlight.SpotlightBadgeManager
import analytics.AnalyticsEventBuilder

/**
 * Two preference stores are injected: appPreferences supplies the modal list and swipe interval,
 * and prefs supplies the presentation count.
 */
class LikeUpgradeModalViewModel(
    private val appConfiguration: AppConfiguration,
    private val appPreferences: com.app.swipe.main.AppPreferences,
    private val eventTrackingManager: EventTrackingManager,
    private val prefs: AppPreferences,
    private val swipeCountManager: SwipeCountManager,
    private val memberManager: MemberBalanceManager,
    private val rateCardRepository: RateCardRepository,
    private val userIdProvider: SessionStore,
    private val notesSpotlightConfigRepository: SpotlightBadgeManager
) : MviViewModel<LikeUpgradeModalState>(LikeUpgradeModalState.Default){

    /**
     * Swipe attempts go to the gating logic, and every modal choice goes through processAction.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is LikeUpgradeModalAction.SwiperDecisionAttempted -> handleSwipeDecision(action.data)
            is LikeUpgradeModalAction.SuperLikeSelected -> processAction(action)
            is LikeUpgradeModalAction.NotesSelected -> processAction(action)
            is LikeUpgradeModalAction.RegularLikeSelected -> processAction(action)
            is LikeUpgradeModalAction.RegularLikeNotesModalSelected -> processAction(action)
        }
    }

    /**
     * Created once and reused, so every event sent by trackEvent carries screenId equal to TAG.
     */
    private val analyticsMap =
        mutableMapOf<String, String>().also { it["screenId"] = TAG }

    fun trackEvent(eventType: AnalyticsEvent) {

        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setName(eventType.name)
                .setParams(analyticsMap)
                .build()
        )
    }

    /**
     * Completes the stored swipe with a possibly different decision, for example SUPER in place of
     * the original YES.
     */
    internal suspend fun sendSwipeComplete(data: SwiperAction.SwipeCompleted, decision: SwipeDecision){
        dispatchCommand(LikeUpgradeModalCommand.DoSwiperComplete(buildDecisionFinalized(data, decision)))
    }
    internal suspend fun dismiss(){
        // State returns to Default before the dismiss command, so any later modal tap falls
        // through processAction's state check.
        updateState(LikeUpgradeModalState.Default)
        dispatchCommand(LikeUpgradeModalCommand.Dismiss)
    }
    /**
     * Copies every field of the completed swipe except the decision, which the caller supplies.
     */
    private fun buildDecisionFinalized(data: SwiperAction.SwipeCompleted, decision: SwipeDecision): SwiperAction.DecisionFinalized{
        return SwiperAction.DecisionFinalized(
            decision = decision,
            sourceEvent = data.sourceEvent,
            user = data.user,
            layoutPresented = data.layoutPresented,
            layoutSeen = data.layoutSeen,
            reactionTypeId = data.reactionTypeId,
            contextTrackingId = data.contextTrackingId
        )
    }
    /**
     * Not suspending, so UI work is launched on viewModelScope while the counter updates below run
     * on the calling path.
     */
    fun handleSwipeDecision(data: SwiperAction.SwipeCompleted) {
        // Stored for processAction, which picks reaction or plain analytics events when the modal
        // is tapped.
        isReact = data.reactionTypeId != null

        // No swipes counted yet: don't increment unless the check below starts counting
        if (swipeCountManager.likeUpgradeModalSwipeCount == 0) {
            // While the count is zero, counting stays off unless this swipe restarts it just
            // below. Once the count is above zero, the earlier value of canIncrement is kept.
            canIncrement = false
        }

        // A YES on a popular user with the swipe count at zero starts counting
        if (data.decision == SwipeDecision.YES
            && data.user.isPopular
            && swipeCountManager.likeUpgradeModalSwipeCount == 0
        ) {
            canIncrement = true
        }

        val rateCardTypes = appPreferences.likeUpgradeModals.value
        val size = rateCardTypes.size
        val swipeLimit = appPreferences.likeUpgradeSwipesInterval.value
        val userPresentationCount = prefs.getLikeUpgradePresentationCount()
        // Rotates through the configured types: with 3 types and a presentation count of 7, the
        // index is 1. An empty list gives 0, and currentType becomes Unknown, so no modal is
        // offered.
        val index = if (rateCardTypes.isNotEmpty()) userPresentationCount % size else 0
        // Once as many modals have been shown this session as there are types, none is offered
        // again. An empty list gives size 0, so this is always true.
        val swipeModalCounterReset = swipeCountManager.sessionSeenModals.size >= size
        val currentType = if (rateCardTypes.isEmpty()) RateCardTypeDto.Unknown else {
            val x = userPresentationCount % size
            rateCardTypes[x]
        }
        val modalNotSeenYet = swipeCountManager.sessionSeenModals.contains(index) == false
        val modalNotSeenOnFirstSwipe = swipeCountManager.likeUpgradeModalSwipeCount == 0
        // Strictly greater: with a limit of 5, the count must reach 6 before a modal can show
        // again.
        val modalNotSeenAfterLimitReached =  swipeCountManager.likeUpgradeModalSwipeCount > swipeLimit

        // A type is offered only if its feature is also enabled in configuration, so a Super entry
        // does nothing when super likes are off.
        val proposingSuperLike = currentType == RateCardTypeDto.Super && appConfiguration.superLikeEnabled.value
        val proposingNotes = currentType == RateCardTypeDto.Notes && appConfiguration.notesEnabled.value

        // If this modal hasn't been seen in this session and the swipe count is at zero or past the limit...
        // present the modal
        if (swipeModalCounterReset == false
            &&
            data.decision == SwipeDecision.YES
            && data.user.isPopular
            && modalNotSeenYet
            &&
            (modalNotSeenOnFirstSwipe || modalNotSeenAfterLimitReached)
            && (proposingSuperLike || proposingNotes)
        ) {
            viewModelScope.launch {
                // This state holds the swipe data that processAction needs when the user picks an
                // option.
                updateState(
                    LikeUpgradeModalState.SwiperPresentPopularUser(
                        data,
                        currentType
                    )
                )
                dispatchCommand(LikeUpgradeModalCommand.ShowLikeUpgradeModal)
                // Records the rotation index, not the type, so two list entries of the same type
                // count as separate modals.
                swipeCountManager.sessionSeenModals.add(index)
                val eventType = when {
                    isReact && currentType == RateCardTypeDto.Super -> AnalyticsEvent.GALTEREX_REACTION_MODAL_DISPLAYED
                    currentType == RateCardTypeDto.Super -> AnalyticsEvent.GALTEREX_MODAL_DISPLAYED
                    isReact -> AnalyticsEvent.NOTES_REACTION_MODAL_DISPLAYED
                    else -> AnalyticsEvent.NOTES_MODAL_DISPLAYED
                    }
                trackEvent(eventType)
            }
        } else {
            // There's no special modal configuration...perform normal
            viewModelScope.launch {
                // Without a modal, the swipe's own decision is passed through unchanged.
                dispatchCommand(
                    LikeUpgradeModalCommand.DoSwiperComplete(
                        buildDecisionFinalized(data, data.decision)
                    )
                )
            }
        }

        // Checked after the modal decision, so the eligibility test above sees the count before it
        // is reset.
        if(swipeCountManager.likeUpgradeModalSwipeCount > swipeLimit){
            swipeCountManager.resetLikeUpgradeModalSwipeCount()
        }

        // Increment the swipe count once counting has started
        if (canIncrement) {
            // After a reset, the next call that finds the count at zero turns counting off until
            // another popular YES starts it again.
            swipeCountManager.incrementLikeUpgradeModalSwipeCount()
        }

    }

    private suspend fun processAction(action: LikeUpgradeModalAction) {
        // Taps are ignored unless a modal is open with its swipe saved. Processing and Default,
        // set by the branches below and by dismiss, make repeat taps return here.
        val swiperState = (state.value as? LikeUpgradeModalState.SwiperPresentPopularUser) ?: return
        val swipeData = swiperState.data

        when (action) {
            is LikeUpgradeModalAction.RegularLikeSelected -> {
                updateState(LikeUpgradeModalState.Processing)
                val eventType =
                    if (isReact) AnalyticsEvent.GALTEREX_REACTION_MODAL_REACTION_CLICKED else AnalyticsEvent.GALTEREX_MODAL_LIKE_CLICKED
                trackEvent(eventType)
                sendSwipeComplete(swipeData, SwipeDecision.YES)
                dismiss()
            }
            is LikeUpgradeModalAction.RegularLikeNotesModalSelected -> {
                updateState(LikeUpgradeModalState.Processing)
                val eventType =
                    if (isReact) AnalyticsEvent.NOTES_REACTION_MODAL_REACTION_CLICKED else AnalyticsEvent.NOTES_MODAL_LIKE_CLICKED
                trackEvent(eventType)
                sendSwipeComplete(swipeData, SwipeDecision.YES)
                dismiss()
            }
            is LikeUpgradeModalAction.SuperLikeSelected -> {
                // With a super like available, the swipe completes as SUPER. Otherwise the swipe
                // is reset and the super like rate card is shown. In both cases the tap is tracked
                // and the modal is dismissed.
                if (memberManager.hasSuperLike()) {
                    updateState(LikeUpgradeModalState.Processing)
                    sendSwipeComplete(swipeData, SwipeDecision.SUPER)
                } else {
                    dispatchCommand(SwiperCommand.ResetSwipe(swipeData.user))
                    dispatchCommand(
                        SwiperCommand.ShowRateCard(
                            RateCardType2.SuperLike,
                            SourceOrigin.UPSELL_DRAWER,
                            SourceEvent.SUPER_LIKE_UPSELL_MODAL,
                            swipeData.user,
                            false
                        )
                    )
                }
                val eventType =
                    if (isReact) AnalyticsEvent.GALTEREX_REACTION_MODAL_SUPERLIKE_CLICKED else AnalyticsEvent.GALTEREX_MODAL_SUPERLIKE_CLICKED
                trackEvent(eventType)
                dismiss()
            }
            is LikeUpgradeModalAction.NotesSelected -> {
                // With notes available, the flow goes through the consent check and then the notes
                // flow. Otherwise the swipe is reset and the notes rate card is requested.
                if (memberManager.hasNotes()) {
                    updateState(LikeUpgradeModalState.Processing)
                    checkModerationConsents(swipeData.user)
                } else {
                    dispatchCommand(SwiperCommand.ResetSwipe(swipeData.user))
                    showNotesRateCard(swipeData.user)
                }
                val eventType =
                    if (isReact) AnalyticsEvent.NOTES_REACTION_MODAL_NOTES_CLICKED else AnalyticsEvent.NOTES_MODAL_NOTES_CLICKED
                trackEvent(eventType)
                dismiss()
            }
            else -> {
            }
        }
    }

    /**
     * Fetches a Notes rate card and shows it only when the card is present, its type name matches
     * Notes and a user exists. Any other result shows the error command.
     */
    private suspend fun showNotesRateCard(
        user: User?
    ) {
        val rateCard = rateCardRepository.getRateCard(
            RateCardType2.Notes,
            SourceEvent.NOTES_SWIPER_BUTTON_TAPPED,
            SourceOrigin.MAIN,
            listOf(OfferType.None),
        )

        val rateCardName = rateCard?.type?.name
        // The screen view is tracked whether the card loads or not.
        AnalyticsTracker.trackScreenView(userIdProvider.getUserId(), "Swiper.Gamepad.NotesButtonRC")
        if (rateCard != null && user != null && rateCardName == RateCardType2.Notes.name) {
            dispatchCommand(SwiperCommand.ShowNotesRateCard(rateCard = rateCard, user = user))
        } else {
            dispatchCommand(SwiperCommand.ShowNotesRateCardError)
        }
    }

    private suspend fun checkNotesSpotlight(currentUser: User?) {
        // Waits for any pending member info load so the notes balance read next is current.
        memberManager.activeMemberInfoJob?.join()
        val totalNotes = memberManager.notes.value
        // The intro takes priority. Only after it has been seen does a zero or negative balance
        // lead to the rate card, and a positive balance send a note.
        if (notesSpotlightConfigRepository.isNotesIntroSeen().not() && currentUser != null) {
            dispatchCommand(SwiperCommand.ShowNotesIntro(currentUser))
        } else {
            if (totalNotes <= 0) {
                showNotesRateCard(currentUser)
            } else {
                if (currentUser != null) {
                    dispatchCommand(SwiperCommand.SendNote(currentUser))
                } else {
                    dispatchCommand(SwiperCommand.Error())
                }
            }
        }
    }



    private suspend fun checkModerationConsents(currentUser: User?) {
        // The consent check runs only when both the feature flag and the app configuration enable
        // it. Otherwise the flow goes straight to the notes flow.
        if (FeatureFlags.MessageModerationConsentEnabled.isEnabled() && appConfiguration.moderationConsentEnabled.value) {
            dispatchCommand(SwiperCommand.CheckModerationConsents(currentUser))
        } else {
            checkNotesSpotlight(currentUser)
        }
    }

    companion object {
        /**
         * Also sent as the screenId parameter on every event.
         */
        const val TAG = "LikeUpgradeModalFragment"
    }
    
    /**
     * Carries over between swipes and decides whether handleSwipeDecision increments the modal
     * swipe count.
     */
    private var canIncrement = false
    private var isReact = false
}
