/*
 * Turns unmatch, report and block actions on a connection into commands on one StateFlow that the
 * screen observes. Each repository call is launched in scopeManager.io. Its outcome becomes either
 * a CloseConnection command or an error command specific to that action. The flow then goes back
 * to a Default command for the same user id, and every emission goes through emitStateFlowAsync
 * with viewModelScope. dispatchReport makes no repository call and only emits Report followed by
 * Default.
 */
package com.aa.swipe.connections.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aa.swipe.api.dto.ReportDTO
import com.aa.swipe.connections.model.ConnectionsOptionsCommand
import com.aa.swipe.connections.repo.ConnectionsOptionsRepo
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.util.emitStateFlowAsync
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
@FlowPreview
@ExperimentalCoroutinesApi
class ConnectionsOptionsViewModel @Inject constructor(
    private val connectionsOptionsRepo: ConnectionsOptionsRepo,
    private val scopeManager: CoroutineScopeManager,
) : ViewModel() {

    /**
     * Writable backing flow that only this class updates; it starts as a Default command, and
     * callers see it through the read-only connectionsOptionsCommand.
     */
    private val mConnectionsOptionsCommand =
        MutableStateFlow<ConnectionsOptionsCommand>(ConnectionsOptionsCommand.Default(""))
    val connectionsOptionsCommand: StateFlow<ConnectionsOptionsCommand> = mConnectionsOptionsCommand.asStateFlow()

    fun unmatch(userId: String, afterUnmatch: () -> Unit = {}) {
        scopeManager.io.launch {
            val result = connectionsOptionsRepo.unmatch(userId)
            // The callback runs on both success and failure, and before any command is emitted, so
            // callers cannot use it to learn the outcome.
            afterUnmatch()
            if (result.isSuccess) {
                // A successful unmatch yields CloseConnection, the same command a successful
                // report or block yields.
                mConnectionsOptionsCommand.emitStateFlowAsync(
                    viewModelScope,
                    ConnectionsOptionsCommand.CloseConnection(userId),
                )
            } else {
                mConnectionsOptionsCommand.emitStateFlowAsync(
                    viewModelScope,
                    ConnectionsOptionsCommand.ErrorUnmatching(userId),
                )
            }

            // This reset follows every outcome, so CloseConnection or an error command does not
            // stay the current value after it is handled.
            mConnectionsOptionsCommand.emitStateFlowAsync(
                viewModelScope,
                ConnectionsOptionsCommand.Default(userId),
            )
        }
    }

    /**
     * Details may be null and are passed into ReportDTO unchanged; unlike unmatch and block, this
     * takes no completion callback.
     */
    fun report(userId: String, details: String?, reason: String) {
        scopeManager.io.launch {
            val result = connectionsOptionsRepo.reportUser(userId, ReportDTO(details, reason))
            if (result.isSuccess) {
                mConnectionsOptionsCommand.emitStateFlowAsync(
                    viewModelScope,
                    ConnectionsOptionsCommand.CloseConnection(userId),
                )
            } else {
                mConnectionsOptionsCommand.emitStateFlowAsync(
                    viewModelScope,
                    ConnectionsOptionsCommand.ErrorReporting(userId),
                )
            }

            mConnectionsOptionsCommand.emitStateFlowAsync(
                viewModelScope,
                ConnectionsOptionsCommand.Default(userId),
            )
        }
    }

    /**
     * Nothing is launched here, so both emissions are requested straight from the caller, with
     * Report first and then the Default reset.
     */
    fun dispatchReport(userId: String) {
        mConnectionsOptionsCommand.emitStateFlowAsync(
            viewModelScope,
            ConnectionsOptionsCommand.Report(userId),
        )

        mConnectionsOptionsCommand.emitStateFlowAsync(
            viewModelScope,
            ConnectionsOptionsCommand.Default(userId),
        )
    }

    fun blockUser(userId: String, afterBlock: () -> Unit = {}) {
        scopeManager.io.launch {
            val result = connectionsOptionsRepo.blockUser(userId)
            // As in unmatch, the callback runs before the outcome check on both success and
            // failure.
            afterBlock()
            if (result.isSuccess) {
                mConnectionsOptionsCommand.emitStateFlowAsync(
                    viewModelScope,
                    ConnectionsOptionsCommand.CloseConnection(userId),
                )
            } else {
                mConnectionsOptionsCommand.emitStateFlowAsync(
                    viewModelScope,
                    ConnectionsOptionsCommand.ErrorBlocking(userId),
                )
            }

            mConnectionsOptionsCommand.emitStateFlowAsync(
                viewModelScope,
                ConnectionsOptionsCommand.Default(userId),
            )
        }
    }
}
