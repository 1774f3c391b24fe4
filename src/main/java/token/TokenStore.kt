/*
 * Declares a token store whose current AuthToken, possibly null, is observed through a StateFlow.
 * Writes are either synchronous or suspending, and the suspending ones are tagged by source.
 */
package token

import auth2.AuthToken
import kotlinx.coroutines.flow.StateFlow

interface TokenStore {
    val tag: String

    fun observeTokens(): StateFlow<AuthToken?>

    fun setToken(token: AuthToken)

    suspend fun saveToken(sourceTag: String, token: AuthToken)
    suspend fun replaceToken(
        sourceTag: String,
        refreshedFrom: String,
        token: AuthToken
    ): Boolean

    fun clear()
    fun matchesToken(sourceTag: String, token: String): Boolean
}
