/*
 * Drives the match screen by turning UI actions into facade calls, state updates and one-shot
 * effects. A collector started in init copies each match model from the facade into state. Start
 * records the user id and message flag that later steps read, so SendMessage needs a prior Start
 * or the send is silently dropped. When consent is required, the message waits for
 * ProceedToSendMessage. A successful send and a close both end with the Close effect.
 */
package com.aa.swipe.v3.itsamatch.domain

import androidx.lifecycle.viewModelScope
import com.aa.swipe.v3.ext.GlobalExternalStateChangeRouter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import profile.model.ItsAMatchModel
import app.base.viewmodel.BaseViewModel
import app.ui.action.UiAction

internal class ItsAMatchViewModel2(
    private val itsAMatchFacade: ItsAMatchViewModelContract
) : BaseViewModel<ItsAMatchState, GlobalExternalStateChangeRouter>(
    router = GlobalExternalStateChangeRouter,
    initialState = ItsAMatchState(),
) {

    private var matchedUserId: String? = null
    private var pendingMessage: String? = null
    /**
     * Copied into state only on the next facade emission, not when Start sets it.
     */
    private var hasMessage = false

    // Mirrors every match model emitted by the facade into the UI state.
    inner class MatchCollector : FlowCollector<ItsAMatchModel> {
        override suspend fun emit(value: ItsAMatchModel) {
            updateState(value)
        }

        /**
         * Copies the current state, so the send and dialog flags survive each emission.
         */
        private suspend fun updateState(model: ItsAMatchModel) {
            setState(
                state.value.copy(
                    isLoading = !model.isLoaded,
                    matchedUsername = model.matchInfoModel.name,
                    matchPhotosModel = model.matchPhotos,
                    carouselItems = model.matchInfoModel.carouselItems,
                    hasMessage = this@ItsAMatchViewModel2.hasMessage
                )
            )
        }
    }

    init {
        // Runs in viewModelScope until the view model is cleared.
        viewModelScope.launch { itsAMatchFacade.state.collect(MatchCollector()) }
    }

    override suspend fun handleAction(action: UiAction) {
        when (action) {
            is ItsAMatchAction.Start -> onMatched(action.userId, action.hasMessage)
            is ItsAMatchAction.ProceedToSendMessage -> sendPendingMessage()
            is ItsAMatchAction.ModerationCheckFailed -> {
                setState(state.value.copy(errorDialogVisible = true, closeOnErrorDialogDismissed = true))
            }
            is ItsAMatchAction.DismissErrorDialog -> {
                // Read before the reset below clears it; a failed send leaves it false, so only a
                // moderation failure closes the screen here.
                val shouldClose = state.value.closeOnErrorDialogDismissed
                setState(state.value.copy(errorDialogVisible = false, closeOnErrorDialogDismissed = false))
                if (shouldClose) {
                    loadMatchedUser()
                }
            }
            is ItsAMatchAction.CarouselItemSeen -> { logAnalytics(action.analyticsType) }
            is ItsAMatchAction.SendMessage -> onPendingMessage(action.message)
            is ItsAMatchAction.Close -> loadMatchedUser()
        }
    }

    private suspend fun loadMatchedUser() {
        // Dismissal is tracked only once Start has set an id, but Close is sent either way.
        matchedUserId?.let { itsAMatchFacade.trackMatchDismissed(it) }
        sendCommand(ItsAMatchEffect.Close)
    }

    private fun logAnalytics(analyticsType: Int) {
        itsAMatchFacade.markItemSeen(analyticsType)
    }

    private suspend fun onMatched(userId: String, hasMessage: Boolean) {
        matchedUserId = userId
        this@ItsAMatchViewModel2.hasMessage = hasMessage
        itsAMatchFacade.loadMatch(userId)
    }

    private suspend fun onPendingMessage(message: String) {
        // Stored first so that ProceedToSendMessage can send it after the consent check.
        pendingMessage = message
        if (itsAMatchFacade.isMessageModerationConsentEnabled) {
            sendCommand(ItsAMatchEffect.CheckModerationConsents)
        } else {
            sendPendingMessage()
        }
    }

    private suspend fun sendPendingMessage() {
        // Returns before touching state if Start or SendMessage never ran.
        val currentMatchedUserId = matchedUserId ?: return
        val message = pendingMessage ?: return
        setState(state.value.copy(isSending = true))
        val success = itsAMatchFacade.sendMatchMessage(currentMatchedUserId, message)
        if (!success) {
            // pendingMessage is kept, and because the close flag stays false, dismissing this
            // dialog leaves the screen open.
            setState(state.value.copy(isSending = false, errorDialogVisible = true))
            return
        }
        // isSending stays true on success because the screen closes right after.
        itsAMatchFacade.trackMessageSent(currentMatchedUserId)
        sendCommand(ItsAMatchEffect.Close)
    }
}
