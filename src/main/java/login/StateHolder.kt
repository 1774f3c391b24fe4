/*
 * Publishes a default ConnectionUiState. The getter returns the same MutableStateFlow each time,
 * typed as a plain Flow.
 */
package login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import uistate.ConnectionUiState

class StateHolder {
    private val mutableState = MutableStateFlow(ConnectionUiState())
    val state: Flow<ConnectionUiState> get() = mutableState
}
