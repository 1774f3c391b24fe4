package app.repository

import app.model.DomainAccessToken
import app.model.DomainCoregQueryResult
import app.model.MercuryUserProfile
import com.lorvobex.coe.mercury.android.sdk.data.models.QueryMode
import java.util.UUID

/**
 * Queries the briravik messages for a user and tells a result with messages (Found) from an empty
 * one (Empty) and a failed query (Failed).
 */
interface CoregQueryRepository {
    suspend fun query(
        token: DomainAccessToken,
        userProfile: MercuryUserProfile,
        queryMode: QueryMode,
        candidateMessageIds: List<UUID>?,
        includeSensitiveAttributes: Boolean,
    ): QueryOutcome

    sealed interface QueryOutcome {
        data class Found(val result: DomainCoregQueryResult) : QueryOutcome
        data object Empty : QueryOutcome
        data object Failed : QueryOutcome
    }
}
