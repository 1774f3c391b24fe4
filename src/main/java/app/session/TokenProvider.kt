/*
 * Declares a suspending token fetch that returns either a wrapped access token or a failure.
 */
package app.session

import app.model.DomainAccessToken

/**
 * Request Mercury auth token.
 */
interface TokenProvider {
    sealed interface TokenResult {
        data class Token(val token: DomainAccessToken) : TokenResult

        object TokenFailure : TokenResult
    }

    suspend fun fetchToken(): TokenResult
}
