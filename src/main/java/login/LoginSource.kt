/*
 * Sealed contract whose one suspend call returns the login UI state.
 */
package login

import kotlinx.coroutines.flow.StateFlow
import uistate.LoginUiState

sealed interface LoginSource {
    suspend fun loadEmail(): StateFlow<LoginUiState>
}
