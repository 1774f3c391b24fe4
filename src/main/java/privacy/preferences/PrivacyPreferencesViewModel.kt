/*
 * Exposes app bar state whose done flag follows whether consents have changed. At construction it
 * subscribes to the consent-change flow in the given scope, and each emitted value is copied into
 * the state. The title is left at its default here. The subscription runs for as long as that
 * scope is active, and state reflects the latest emission.
 */
package privacy.preferences

import android.content.Context
import consent.PrivacyPreferencesRepository
import consent.PrivacyPreferencesUseCases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.constants.StateChangeRouter

class PrivacyPreferencesViewModel(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val repository: PrivacyPreferencesRepository,
    private val privacyPreferencesScreenUseCase: PrivacyPreferencesScreenUseCase,
    private val privacyPreferencesUseCases: PrivacyPreferencesUseCases,
    private val stateChangeRouter: StateChangeRouter,
) {

    private val mutableState: MutableStateFlow<PrivacyPreferencesAppBarViewState> =
        MutableStateFlow(
            PrivacyPreferencesAppBarViewState(),
        )
    val state = mutableState.asStateFlow()

    init {
        privacyPreferencesUseCases.observeConsentsChanged().onEach { consentsChanged ->
            updateConsentsChanged(consentsChanged)
        }.launchIn(coroutineScope)
    }

    private fun updateConsentsChanged(consentsChanged: Boolean) {
        // update retries its copy atomically, so concurrent emissions cannot overwrite each
        // other's changes to other fields.
        mutableState.update {
            it.copy(isDoneVisible = consentsChanged)
        }
    }
}
