/*
 * Contract for fetching a token remotely for a context; a Failure carries no detail.
 */
package accesstoken

import app.model.DomainAccessToken
import app.model.DomainUserContext

interface RemoteTokenFetch {
    suspend fun fetch(context: DomainUserContext): RemoteFetchResult

    sealed interface RemoteFetchResult {
        data class Success(val token: DomainAccessToken): RemoteFetchResult
        object Failure : RemoteFetchResult
    }
}
