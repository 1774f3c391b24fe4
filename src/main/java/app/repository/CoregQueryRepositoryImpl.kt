/*
 * Adapts the lower-level coreg query to a three-way outcome through a single pass-through call and
 * a mapping of its result.
 */
package app.repository

import app.model.DomainAccessToken
import app.model.MercuryUserProfile
import com.lorvobex.coe.mercury.android.sdk.data.models.QueryMode
import java.util.UUID

/**
 * [CoregQueryRepository] over [CoregRepository]: a successful query without messages is Empty, a
 * rejected or failed one is Failed.
 */
class CoregQueryRepositoryImpl(
    private val coregRepository: CoregRepository,
) : CoregQueryRepository {
    /**
     * The when covers every QueryResult case. Failure's exception is dropped, and BadRequest and
     * Failure both become Failed, so callers cannot tell them apart. Zero messages give Empty; one
     * or more give Found with the unchanged result.
     */
    override suspend fun query(
        token: DomainAccessToken,
        userProfile: MercuryUserProfile,
        queryMode: QueryMode,
        candidateMessageIds: List<UUID>?,
        includeSensitiveAttributes: Boolean,
    ): CoregQueryRepository.QueryOutcome =
        when (val result = coregRepository.queryMessages(token, userProfile, queryMode, candidateMessageIds, includeSensitiveAttributes)) {
            is CoregRepository.QueryResult.Success ->
                if (result.result.messages.isEmpty()) CoregQueryRepository.QueryOutcome.Empty
                else CoregQueryRepository.QueryOutcome.Found(result.result)
            is CoregRepository.QueryResult.Failure, CoregRepository.QueryResult.BadRequest -> CoregQueryRepository.QueryOutcome.Failed
        }
}
