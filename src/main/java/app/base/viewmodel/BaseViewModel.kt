package app.base.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class BaseViewModel<S : UiState>(defaultState: S) : ViewModel() {
    private val mutableState = MutableStateFlow(defaultState)
    val state: StateFlow<S> = mutableState.asStateFlow()

    /**
     * No replay and no buffer: emit waits for every current collector, and the command is lost
     * when none are collecting.
     */
    private val commandChannel = MutableSharedFlow<ViewModelEventDefaults>()
    val commandFlow = commandChannel.asSharedFlow()

    fun setState(newState: S) {
        mutableState.value = newState
    }

    fun dispatch(action: ViewModelDefaults) {
        // Each action runs in its own coroutine, cancelled when viewModelScope is cleared.
        viewModelScope.launch { handleAction(action) }
    }

    suspend fun sendCommand(command: ViewModelEventDefaults) {
        commandChannel.emit(command)
    }

    abstract suspend fun handleAction(action: ViewModelDefaults)
}
