package app.session

import app.model.AccessToken

/**
 * Request Mercury auth token.
 */
internal interface TokenProvider {
    /**
     * A failure carries no cause; callers can only tell that no token was obtained.
     */
    sealed interface TokenResult {
        data class Token(val token: AccessToken) : TokenResult

        object TokenFailure : TokenResult
    }

    suspend fun fetchToken(): TokenResult
}
