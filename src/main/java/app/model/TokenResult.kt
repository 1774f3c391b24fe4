package app.model

/**
 * What the brand's access-token callback gives: a token (its JWT), or none yet.
 */
sealed interface TokenResult {
    data class Success(val jwt: String) : TokenResult

    object Idle : TokenResult
}
