/*
 * Declares a suspending fetch of showcase user IDs with an access token, returning either the ID
 * list or an exception.
 */
package app.repository

import app.model.DomainAccessToken

interface ShowcaseFetcher {
    sealed interface ShowcaseResult {
        data class Success(val showcaseUserIds: List<String>) : ShowcaseResult
        data class Error(val exception: Exception) : ShowcaseResult
    }

    suspend fun fetchShowcaseUserIds(accessToken: DomainAccessToken): ShowcaseResult
}
