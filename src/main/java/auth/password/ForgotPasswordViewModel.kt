/*
 * Holds the forgot-password screen state in a Compose MutableState that starts from defaults,
 * alongside the reset, validation and routing collaborators passed in.
 */
package auth.password

import androidx.lifecycle.ViewModel
import auth.routing.StateChangeRouter
import session.di.ResetPasswordInteractor
import session.di.ValidateEmailInteractor
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class ForgotPasswordViewModel(
    private val resetPasswordInteractor: ResetPasswordInteractor,
    private val validateEmailInteractor: ValidateEmailInteractor,
    private val stateChangeRouter: StateChangeRouter,
) : ViewModel() {

    /**
     * Each assignment of a new copy notifies Compose readers.
     */
    val viewState: MutableState<ForgotPasswordScreenViewState> =
        mutableStateOf<ForgotPasswordScreenViewState>(value = ForgotPasswordScreenViewState())
}
