/*
 * Fetches an access token for the current user context and maps the repository's result onto the
 * token provider's success or failure types.
 */
package app.session

import app.repository.AccessTokenRepository
import app.repository.AccessTokenRepository.AccessTokenResult
import app.repository.CurrentUserContextRepository
import app.session.TokenProvider.TokenResult.Token
import app.session.TokenProvider.TokenResult.TokenFailure

internal class TokenProviderImpl(
    private val currentUserContextRepository: CurrentUserContextRepository,
    private val accessTokenRepository: AccessTokenRepository,
) : TokenProvider {
    override suspend fun fetchToken(): TokenProvider.TokenResult {
        // The context is read first and passed to the token request. Any result other than success
        // becomes TokenFailure, including subtypes not listed here.
        return currentUserContextRepository.getContext().let { userContext ->
            when (val result = accessTokenRepository.getToken(userContext)) {
                is AccessTokenResult.AccessTokenSuccess ->
                    Token(result.accessToken)

                is AccessTokenResult.AccessTokenFailure ->
                    TokenFailure

                else ->
                    TokenFailure
            }
        }
    }
}
