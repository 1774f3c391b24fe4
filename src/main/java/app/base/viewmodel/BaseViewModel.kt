package app.base.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.gate.AccountStatus
import app.gate.StateChangeListener
import app.ui.action.UiAction
import com.aa.swipe.mvi.vm.MviCommand
import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Base of the compose screens' view models: one current state, a stream of one-off commands, and
 * the router that the screen reports its state changes to.
 */
abstract class BaseViewModel<S : UiState, R : StateChangeListener>(
    protected val router: R,
    initialState: S,
) : ViewModel() {
    private val mutableState = MutableStateFlow(initialState)
    val state: StateFlow<S> = mutableState.asStateFlow()

    /**
     * No replay and no buffer: emit waits for every current collector, and the command is lost
     * when none are collecting.
     */
    private val commandChannel = MutableSharedFlow<MviCommand>()
    val commandFlow = commandChannel.asSharedFlow()

    fun setState(newState: S) {
        mutableState.value = newState
    }

    fun dispatch(action: UiAction) {
        // Each action runs in its own coroutine, cancelled when viewModelScope is cleared.
        viewModelScope.launch { handleAction(action) }
    }

    suspend fun sendCommand(command: MviCommand) {
        commandChannel.emit(command)
    }

    /** Reports a state change (a tap that leaves the screen, a dismissal) to the router. */
    fun sendAction(stateChange: AccountStatus) {
        router.onStateChange(stateChange)
    }

    abstract suspend fun handleAction(action: UiAction)
}
