/*
 * Outcome telling the caller to resend its request with this token.
 */
package auth.session2

internal data class RetryRequest(
    val token: String
) : BlankUiModel
