package app.repository

import app.model.DomainAccessToken
import app.model.DomainCoregQueryResult
import app.model.MercuryUserProfile
import com.lorvobex.coe.mercury.android.sdk.data.models.QueryMode
import java.util.UUID

/**
 * Queries the briravik (coreg) messages for a user: a Success with the mapped result, BadRequest
 * when the server rejects the request, Failure with the exception otherwise.
 */
interface CoregRepository {
    suspend fun queryMessages(
        accessToken: DomainAccessToken,
        userProfile: MercuryUserProfile,
        queryMode: QueryMode,
        candidateMessageIds: List<UUID>?,
        includeSensitiveAttributes: Boolean,
    ): QueryResult

    sealed interface QueryResult {
        data class Success(val result: DomainCoregQueryResult) : QueryResult
        data class Failure(val exception: Exception) : QueryResult
        data object BadRequest : QueryResult
    }
}
