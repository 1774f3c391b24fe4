/*
 * Holds login form state in a private MutableStateFlow. loadEmail fills in the email stored under
 * key EMAIL and then returns that same flow.
 */
package login

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import session.di.AppDependencies
import storage.secure.KeyValueStore
import tracking.TrackingRepository
import uistate.LoginUiState

open class LoginViewModel(
    private val sharedPrefsRepository: KeyValueStore,
    private val logInInteractor: AppDependencies,
    private val trackingRepository: TrackingRepository) : LoginSource {
    private val state = MutableStateFlow(LoginUiState())

    override suspend fun loadEmail(): StateFlow<LoginUiState> {
        // Prefill with the stored email, if any
        val email = sharedPrefsRepository.getString("EMAIL")
        // With no stored value, the state stays as it is and an empty form is returned.
        if (email != null) {
            setEmail(email)
        }
        return state
    }

    open fun setEmail(email: String) {
        // update may rerun this lambda if another write lands first, so keep it free of side
        // effects. For example, " a@b " is stored as "a@b" and becomes submittable only once the
        // password is non-blank.
        state.update { currentState ->
            currentState.copy(
                email = email.trim(),
                isSubmittable = email.isNotBlank() && currentState.password.isNotBlank()
            )
        }
    }

    companion object
}
