/*
 * Ties privacy preference use cases to the ViewModel lifecycle: initialization starts when the
 * ViewModel is created, and release runs when it is cleared.
 */
package privacy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import preferences.PrivacyPreferencesUseCases
import preferences.PrivacyRepository

class PrivacyViewModel(
    private val privacyPreferencesUseCases: PrivacyPreferencesUseCases,
    private val repository: PrivacyRepository,
    private val stateChangeRouter: PrivacyStateChangeRouter
): ViewModel() {
    init {
        // Launched in viewModelScope, so initialization is cancelled if the ViewModel is cleared
        // first.
        viewModelScope.launch {
            privacyPreferencesUseCases.initialize()
        }
    }

    override fun onCleared() {
        super.onCleared()
        privacyPreferencesUseCases.release()
    }
}
