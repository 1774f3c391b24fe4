/*
 * Holds one screen state in a StateFlow and sends one-off commands through a SharedFlow, with
 * every action, command and state change logged under tag. Subclasses implement handleAction.
 * dispatchAction runs it in a new viewModelScope coroutine, and the handler reports results
 * through updateState and dispatchCommand.
 */
package com.aa.swipe.mvi.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Holds one current state, starting at initialState, plus a stream of one-off commands that are
 * not kept as state.
 */
abstract class MviViewModel<S : MviState>(initialState: S) : ViewModel() {

    // The tag can be changed only once; later updates are ignored.
    var tag: String = "MVI"
        set(value) {
            // The initializer sets "MVI" straight into the backing field without calling this
            // setter. So only the first explicit assignment takes effect.
            if (canUpdateTag) {
                field = value
                canUpdateTag = false
            }
        }
    private var canUpdateTag = true

    private val _state: MutableStateFlow<S> = MutableStateFlow(initialState)
    val state: StateFlow<S> = _state.asStateFlow()

    /**
     * With no replay and no buffer, emit waits until every current collector has the command. A
     * command emitted while nothing collects is lost.
     */
    private val _command: MutableSharedFlow<MviCommand> = MutableSharedFlow()
    val command: SharedFlow<MviCommand> = _command.asSharedFlow()

    fun dispatchAction(action: MviAction) {
        Logger.log(tag, "Action dispatched: ${action::class.java.simpleName}")
        // Each action runs in its own coroutine, so two actions can interleave at suspension
        // points. All of them are cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            handleAction(action)
        }
    }

    abstract suspend fun handleAction(action: MviAction)

    suspend fun dispatchCommand(command: MviCommand) {
        Logger.log(tag, "Command dispatched: ${command::class.java.simpleName}")
        _command.emit(command)
    }

    fun updateState(state: S) {
        Logger.log(tag, "State dispatched: ${state::class.java.simpleName}")
        // StateFlow skips a value equal to the current one, so collectors are not notified again
        // for an equal state.
        _state.value = state
    }
}
