/*
 * Declares the contract for sending the user's coreg inputs for several message ids in one call,
 * using the token, profile and an optional locale. The answer comes back as a sealed outcome the
 * caller branches on.
 */
package app.repository

import app.model.DomainAccessToken
import app.model.DomainCoregTransferResult
import app.model.MercuryUserProfile
import com.lorvobex.coe.mercury.android.sdk.data.models.ApiNorlaDorInputValue
import java.util.UUID

/**
 * Submits the user's coreg inputs for the given messages in one batch.
 */
interface BriravikSubmitRepository {
    /**
     * Results come back as a NorlaDorOutcome value, so callers tell success from failure by its
     * type.
     */
    suspend fun submitNorlaDor(
        accessToken: DomainAccessToken,
        userProfile: MercuryUserProfile,
        messageIds: List<UUID>,
        inputValues: List<ApiNorlaDorInputValue>,
        locale: String?,
    ): NorlaDorOutcome

    sealed interface NorlaDorOutcome {
        data class NorlaDorSuccess(val results: List<DomainCoregTransferResult>) : NorlaDorOutcome

        /**
         * Failure keeps the exception itself rather than a message or code.
         */
        data class NorlaDorFailure(val exception: Exception) : NorlaDorOutcome
    }
}
