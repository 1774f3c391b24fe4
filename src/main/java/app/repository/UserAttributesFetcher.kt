/*
 * Declares a suspending fetch of user attributes from an access token and profile, with a flag
 * choosing whether sensitive attributes are included.
 */
package app.repository

import app.model.DomainAccessToken
import app.model.DomainMercuryMessage
import app.model.MercuryUserProfile

interface UserAttributesFetcher {
    sealed class FetchResult {
        /**
         * Success carries the messages plus a campaigns UI app URL and version.
         */
        data class Success(
            val messages: List<DomainMercuryMessage>,
            val campaignsUiAppUrl: String,
            val campaignsUiAppVersion: String,
        ) : FetchResult()

        /**
         * Empty is its own outcome, apart from Error, which carries an exception.
         */
        object Empty : FetchResult()

        data class Error(val exception: Exception) : FetchResult()
    }

    suspend fun fetchAttributes(
        accessToken: DomainAccessToken,
        userProfile: MercuryUserProfile,
        includeSensitiveAttributes: Boolean,
    ): FetchResult
}
