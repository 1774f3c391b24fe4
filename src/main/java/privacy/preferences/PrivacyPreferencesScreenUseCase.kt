/*
 * Keeps the screen's loading flag in a state flow: observers read loadingState, and setLoading
 * replaces only that flag by copying the current state.
 */
package privacy.preferences

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class PrivacyPreferencesScreenUseCase {
    private val mutableLoadingState: MutableStateFlow<PrivacyPreferencesViewState> =
        MutableStateFlow(PrivacyPreferencesViewState())
    val loadingState = mutableLoadingState.asStateFlow()

    fun setLoading(isLoading: Boolean) {
        mutableLoadingState.update {
            it.copy(isLoading = isLoading)
        }
    }
}
