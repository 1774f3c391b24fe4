/*
 * Publishes a default SettingsUiState through a MutableStateFlow that callers see only as a
 * read-only Flow.
 */
package login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import uistate.SettingsUiState

class SettingsStateHolder {
    private val mutableState = MutableStateFlow(SettingsUiState())
    val stateFlow: Flow<SettingsUiState> = mutableState
}
