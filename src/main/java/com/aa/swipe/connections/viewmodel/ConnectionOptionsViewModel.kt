/*
 * Turns connection option actions (show report, report, block, unmatch, profile decision) into
 * repository calls. It then dispatches a command telling the screen either to close the connection
 * or to show an error. handleAction sends each action type to one suspend method, and those
 * methods can also be called directly. Block and unmatch run the caller's completion callback
 * after the network call returns and before the result command is sent, whatever the outcome.
 */
package com.aa.swipe.connections.viewmodel

import com.aa.swipe.connections.model.ConnectionOptionsAction
import com.aa.swipe.connections.model.ConnectionOptionsState
import com.aa.swipe.connections.model.ConnectionsOptionsCommand
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.swipe.SwipeDecision
import logging.Logger

class ConnectionOptionsViewModel(
    private val interactionsRepo: InteractionsRepository,
) : MviViewModel<ConnectionOptionsState>(ConnectionOptionsState()) {
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is ConnectionOptionsAction.ShowReportDialog -> sendReportCommand(action.userId)
            is ConnectionOptionsAction.ReportUser -> reportUser(action.userId, action.reason, action.details)
            is ConnectionOptionsAction.BlockUser -> blockUser(action.userId, action.onComplete)
            is ConnectionOptionsAction.UnmatchUser -> unmatchUser(action.userId, action.onComplete)
            is ConnectionOptionsAction.ProfileDecisionReceived -> handleProfileDecision(action.userId, action.decision)
        }
    }

    suspend fun blockUser(
        userId: String,
        afterBlock: () -> Unit,
    ) {
        val response = interactionsRepo.passUser(userId)
        afterBlock()
        // A null response counts the same as an unsuccessful one and leads to ErrorBlocking.
        if (response?.isSuccessful == true) {
            dispatchCommand(ConnectionsOptionsCommand.CloseConnection(userId))
        } else {
            dispatchCommand(ConnectionsOptionsCommand.ErrorBlocking(userId))
        }
    }

    suspend fun handleProfileDecision(
        userId: String,
        decision: String?,
    ) {
        // Only a BLOCK decision closes the connection; every other decision (or none) is dropped.
        if (decision != SwipeDecision.BLOCK.value) {
            return
        }
        dispatchCommand(ConnectionsOptionsCommand.CloseConnection(userId))
    }

    suspend fun reportUser(
        userId: String,
        reason: Int,
        details: String,
    ) {
        // A reason of -1 unmatches the user instead of reporting
        if (reason == -1) {
            // This unmatch uses the default empty callback, so nothing runs between the network
            // call and the command.
            unmatchUser(userId)
            return
        }
        val reportResponse = interactionsRepo.reportUser(userId, reason, details)
        // A null or failed report stops here with ErrorReporting and does not pass the user.
        if (reportResponse?.isSuccessful != true) {
            dispatchCommand(ConnectionsOptionsCommand.ErrorReporting(userId))
            return
        }
        // Passing the user happens only after a successful report. If the pass fails, the failure
        // is only logged and the connection is still closed below.
        val passResponse = interactionsRepo.passUser(userId)
        if (passResponse?.isSuccessful == true) {
            Logger.log("SwiperViewModel", "Successfully removed a user after reporting.")
        } else {
            Logger.log("SwiperViewModel", "Failed to remove a user after reporting.")
        }
        dispatchCommand(ConnectionsOptionsCommand.CloseConnection(userId))
    }

    suspend fun sendReportCommand(userId: String) {
        // Makes no network call. It only dispatches a Report command for the screen to handle.
        dispatchCommand(ConnectionsOptionsCommand.Report(userId))
    }

    suspend fun unmatchUser(
        userId: String,
        afterUnmatch: () -> Unit = {},
    ) {
        // Removing the like is what unmatches the user. A null or failed response leads to
        // ErrorUnmatching instead of CloseConnection.
        val response = interactionsRepo.removeLike(userId)
        afterUnmatch()
        if (response?.isSuccessful == true) {
            dispatchCommand(ConnectionsOptionsCommand.CloseConnection(userId))
        } else {
            dispatchCommand(ConnectionsOptionsCommand.ErrorUnmatching(userId))
        }
    }
}
