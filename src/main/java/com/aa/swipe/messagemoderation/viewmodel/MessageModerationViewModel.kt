/*
 * Decides whether a message-moderation consent prompt must be shown before messaging, and records
 * the user's answer. initialize stores the entry context and starts loadConsents. loadConsents
 * asks the consent use case, then dispatches Show, or Done with or without a failure flag. Agree
 * and disagree taps post the answer through the repository and then dispatch Done. A disagree that
 * began from connections also routes to the swiper. Because Done carries currentUser and disagree
 * reads fromConnections, initialize must run before any action arrives.
 */
package com.aa.swipe.messagemoderation.viewmodel

import androidx.lifecycle.viewModelScope
import com.aa.swipe.messagemoderation.model.MessageModerationAction
import com.aa.swipe.messagemoderation.model.MessageModerationCommand
import com.aa.swipe.messagemoderation.model.MessageModerationState
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.v3.messagemoderation.domain.usecase.ConsentCheckResult
import com.aa.swipe.v3.messagemoderation.domain.usecase.ConsentRequirementUseCase
import kotlinx.coroutines.launch
import logging.Logger

class MessageModerationViewModel(
    private val interactionsRepo: InteractionsRepository,
    private val isMessageModerationRequired: ConsentRequirementUseCase,
) : MviViewModel<MessageModerationState>(MessageModerationState.Default) {
    companion object {
        const val TAG = "MessageModerationModalFragment"
    }

    /**
     * Set only by initialize; until then it is null, so a Done dispatched earlier carries no user.
     */
    private var currentUser: User? = null
    /**
     * Set only by initialize and read only by DisagreeTapped, where it decides whether
     * RouteToSwiper follows Done.
     */
    private var fromConnections: Boolean = false

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is MessageModerationAction.AgreeTapped -> {
                // The save suspends until the repository call returns, so Done is dispatched only
                // afterwards. A failed save is only logged, so Done is still sent.
                saveMessageConsent(
                    categoryId = "send_message_eu",
                    consentId = "send_message_eu",
                    accepted = action.consentAccepted,
                )
                dispatchCommand(MessageModerationCommand.Done(shouldFinishHandling = true, currentUser = currentUser))
            }

            is MessageModerationAction.DisagreeTapped -> {
                // Same category and consent id as agree. The accepted value comes from the action,
                // not a fixed false.
                saveMessageConsent(
                    categoryId = "send_message_eu",
                    consentId = "send_message_eu",
                    accepted = action.consentAccepted,
                )
                dispatchCommand(MessageModerationCommand.Done(shouldFinishHandling = false, currentUser = currentUser))
                // Done with shouldFinishHandling false always goes first. RouteToSwiper follows it
                // only when the flow was entered from connections.
                if (!fromConnections) return
                dispatchCommand(MessageModerationCommand.RouteToSwiper)
            }

            is MessageModerationAction.LinkTapped -> {
                dispatchCommand(MessageModerationCommand.OpenLink(action.url))
            }
        }
    }

    fun initialize(
        fromConnections: Boolean = false,
        currentUser: User? = null,
    ) {
        this.fromConnections = fromConnections
        this.currentUser = currentUser
        loadConsents()
    }

    fun loadConsents() {
        viewModelScope.launch {
            // Each of the three results dispatches exactly one command. Required waits for a tap;
            // the other two finish at once.
            when (isMessageModerationRequired.checkConsentRequirement()) {
                // If the consents could not be fetched, finish with an error
                ConsentCheckResult.FailedToGetResult -> {
                    Logger.error(tag, "Could not fetch available message consents")
                    dispatchCommand(
                        MessageModerationCommand.Done(
                            shouldFinishHandling = false,
                            currentUser = currentUser,
                            checkFailed = true,
                        ),
                    )
                }

                ConsentCheckResult.Required -> dispatchCommand(MessageModerationCommand.Show)
                ConsentCheckResult.NotRequired ->
                    dispatchCommand(
                        MessageModerationCommand.Done(
                            shouldFinishHandling = true,
                            currentUser = currentUser,
                        ),
                    )
            }
        }
    }

    suspend fun saveMessageConsent(
        categoryId: String,
        consentId: String,
        accepted: Boolean,
    ) {
        val response =
            interactionsRepo
                .respondToMessageConsent(
                    categoryId = categoryId,
                    consentId = consentId,
                    accepted = accepted,
                )
        // A null response and a non-success status both count as failure. Nothing is thrown, so
        // the caller carries on.
        if (response?.isSuccessful != true) {
            Logger.error(tag, "Could not update message consents")
        }
    }
}
