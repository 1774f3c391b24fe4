/*
 * Decides whether a "yes" swipe on a popular user is sent straight to the server or first paused
 * behind a modal offering a regular like or a super like. An initial decision arrives as an
 * action, and the swipe counter and a stored presentation count choose the path. When the modal is
 * shown, the user and decision are kept in PresentPopularUser state until a like choice sends
 * them, or a dismiss or back action resets the animation and clears the state. Every sent decision
 * goes through the repository, and its result becomes commands for rate card, throttle, swipe
 * completion or match screens.
 */
package com.aa.swipe.galterex.modal.viewmodel

import androidx.lifecycle.viewModelScope
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.core.configuration.featureflag.AppFeatureFlag
import com.aa.swipe.main.MemberManager
import com.aa.swipe.model.EventOrigin
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.retrofit.RetrofitResult
import com.aa.swipe.galterex.modal.model.GalteRexModalAction
import com.aa.swipe.galterex.modal.model.GalteRexModalCommand
import com.aa.swipe.galterex.modal.model.GalteRexModalState
import com.aa.swipe.swipe.Decision
import com.aa.swipe.swipe.DecisionData
import com.aa.swipe.swipe.SwipeableUser
import com.aa.swipe.swipe.UsersManager
import com.aa.swipe.util.Prefs
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch
import javax.inject.Inject
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.v3.common.profile.domain.repo.DecisionResult
import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import analytics.AnalyticsKeys

/**
 * Holds the pending popular-user decision in state between showing the modal and the user's
 * choice, so the modal actions depend on an earlier InitialDecisionMade.
 */
@HiltViewModel
@ExperimentalCoroutinesApi
@FlowPreview
class GalteRexModalViewModel @Inject constructor(
    private val eventTrackingManager: EventTrackingManager,
    private val prefs: Prefs,
    private val swipeCountManager: SwipeCountManager,
    private val repo: GalteRexRepo
) : MviViewModel<GalteRexModalState>(
    initialState = GalteRexModalState.Default
) {

    companion object {
        /**
         * Used both as the analytics screen id and as the swipe origin value.
         */
        const val TAG = "GalteRexModalFragment"
    }

    /**
     * Once set, stays true across calls and makes every later initial decision increment the modal
     * swipe count; it is cleared only when an initial decision finds the count back at 0.
     */
    private var canIncrement: Boolean = false

    /**
     * Every modal analytics event carries only the screen id.
     */
    private val analyticsMap: Map<String, String> = mutableMapOf<String, String>(
        AnalyticsKeys.SCREEN_ID to TAG
    )

    @Suppress("CyclomaticComplexMethod")
    override suspend fun handleAction(
        action: MviAction
    ) {
        // Each action type is routed to one handler; both like choices share handleModalAction.
        when (action) {
            is GalteRexModalAction.InitialDecisionMade -> {
                handleInitialDecision(
                    swipeableUser = action.user,
                    decisionData = action.decisionData
                )
            }
            is GalteRexModalAction.RegularLikeSelected -> handleModalAction(action)
            is GalteRexModalAction.SuperLikeSelected -> handleModalAction(action)
            is GalteRexModalAction.HardwareBackSelected ->
                dismissModalWithReset(onBackPressed = true)
            is GalteRexModalAction.DismissSelected ->
                dismissModalWithReset(onBackPressed = false)
        }
    }

    /**
     * Back and the dismiss button differ only in the flag passed to the animation reset, which is
     * dispatched before the state is cleared.
     */
    private suspend fun dismissModalWithReset(onBackPressed: Boolean = false) {
        dispatchCommand(GalteRexModalCommand.ResetUserAnimation(onBackPressed))
        dismiss()
    }

    /**
     * Clearing state to Default first means a later like action finds no pending user and does
     * nothing.
     */
    private suspend fun dismiss() {
        updateState(GalteRexModalState.Default)
        dispatchCommand(GalteRexModalCommand.Dismiss)
    }

    /**
     * Result handling runs in a new coroutine, so the caller's dismiss can proceed without waiting
     * for these commands.
     */
    private suspend fun handleDecisionResult(
        result: RetrofitResult<out DecisionResult>,
        user: User,
        decision: DecisionData
    ) {
        viewModelScope.launch {
            if (!result.isSuccess) {
                // Only 402 and 429 failures produce a command; any other failed result is silently
                // dropped.
                when (result.code) {
                    402 -> {
                        dispatchCommand(GalteRexModalCommand.ShowSuperLikeRateCard(user))
                    }
                    429 -> {
                        dispatchCommand(GalteRexModalCommand.ShowThrottled(user))
                    }
                }
            } else {
                // The decision is recorded and balances refreshed before the swipe completes, and
                // a match screen follows only for successful results with data.
                UsersManager.recordDecision(user, decision.decision)
                MemberManager.refreshBalances()
                dispatchCommand(GalteRexModalCommand.DoSwipeComplete(decision.decision))

                result.data?.let { resultData ->
                    if (resultData.isMatch) {
                        dispatchCommand(GalteRexModalCommand.ShowUserMatched(
                            user,
                            resultData.matchType
                        ))
                        MemberManager.consumeLike()
                    }
                }
            }
        }
    }

    private fun handleInitialDecision(
        swipeableUser: SwipeableUser,
        decisionData: DecisionData
    ) {
        // The user is copied before use; a swipeable item with no user ends handling with nothing
        // sent.
        val user = swipeableUser.getUser()?.copy() ?: return
        if (swipeCountManager.mGalteRexModalSwipeCount.value == 0) {
            canIncrement = false
        }
        // Example with the flag on: the first popular "yes" at count 0 sets canIncrement, the
        // count becomes 1 and the modal can show; the next ten decisions raise it to 11 without a
        // modal, and from 12 on popular "yes" swipes show it again.
        if (AppFeatureFlag.GalteRexRedesignEnabled.enabled) {
            if (decisionData.decision == Decision.YES && user.isPopular &&
                swipeCountManager.mGalteRexModalSwipeCount.value == 0) {
                canIncrement = true
            }
        }
        if (canIncrement) {
            swipeCountManager.incrementGalteRexModalSwipeCount()
        }
        // The modal is also capped by the stored presentation count, so it is never shown once
        // that count reaches 2.
        if (user.isPopular &&
            decisionData.decision == Decision.YES &&
            (swipeCountManager.mGalteRexModalSwipeCount.value == 1 ||
                swipeCountManager.mGalteRexModalSwipeCount.value >= 12) &&
            prefs.galteRexPresentationCount < 2) {
            // Showing the modal does not send the decision; it waits in state until a like is
            // chosen.
            viewModelScope.launch {
                updateState(GalteRexModalState.PresentPopularUser(user, decisionData))
                dispatchCommand(GalteRexModalCommand.ShowSuperLikeModal)
                trackEvent(AnalyticsEvent.GALTEREX_MODAL_DISPLAYED)
            }
        } else viewModelScope.launch { sendDecision(user, decisionData) }
    }

    /**
     * Actions are ignored unless a popular user is pending; setting Processing first makes a
     * second tap find no pending user.
     */
    private suspend fun handleModalAction(action: GalteRexModalAction) {
        (state.value as? GalteRexModalState.PresentPopularUser)?.let {
            when (action) {
                is GalteRexModalAction.RegularLikeSelected -> {
                    updateState(GalteRexModalState.Processing)
                    trackEvent(AnalyticsEvent.GALTEREX_MODAL_LIKE_CLICKED)
                    sendDecision(
                        it.user, applyDecision(Decision.YES, it.decision))
                    // Dismiss runs after the decision is sent, clearing the pending user and
                    // closing the modal.
                    dismiss()
                }
                is GalteRexModalAction.SuperLikeSelected -> {
                    updateState(GalteRexModalState.Processing)
                    trackEvent(AnalyticsEvent.GALTEREX_MODAL_SUPERLIKE_CLICKED)
                    sendDecision(it.user,
                        applyDecision(Decision.SUPER, it.decision))
                    dismiss()
                }
                else -> {}
            }
        }
    }

    /**
     * Changes the passed DecisionData in place and returns that same object, so the stored state's
     * decision is changed too.
     */
    private fun applyDecision(direction: Decision, decision: DecisionData) =
        decision.apply { this.decision = direction }

    /**
     * Public so that code outside this view model can log modal events with the same screen id.
     */
    fun trackEvent(eventType: AnalyticsEvent) {
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setEvent(eventType)
                .setParams(analyticsMap)
                .build()
        )
    }

    private suspend fun sendDecision(user: User, decision: DecisionData) {
        // Super likes skip the swipe vote event, which uses the shared tracking instance rather
        // than the injected one.
        if (decision.decision != Decision.SUPER) {
            val map: HashMap<String, String> = HashMap<String, String>()
            map[AnalyticsKeys.SWIPE_RESPONSE] = decision.decision.lowerName
            map[AnalyticsKeys.ORIGIN] = TAG
            map[AnalyticsKeys.USER_ID] = user.id
            EventTrackingManager.getInstance().track(
                AnalyticsEventBuilder()
                    .setEvent(AnalyticsEvent.SWIPE_VOTE)
                    .setParams(map)
                    .build()
            )
        }
        val eventOrigin = EventOrigin(
            SourceOrigin.MAIN.value,
            decision.sourceEvent.value
        )
        // Distance is sent as its string form; the result is passed on whether or not it
        // succeeded.
        val result = repo.registerDecision(
            user.id,
            decision.photoId,
            decision.decision,
            user.distance.toString(),
            eventOrigin
        )
        handleDecisionResult(result, user, decision)
    }
}
