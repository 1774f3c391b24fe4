/*
 * Form state: entered email, send-button enablement and optional error text.
 */
package auth.password

data class ForgotPasswordScreenViewState(
    val email: String = "",
    val isSendEmailButtonEnabled: Boolean = false,
    val errorText: String? = null,
)
