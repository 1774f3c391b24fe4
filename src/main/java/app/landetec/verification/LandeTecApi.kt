/*
 * Declares the suspending calls to the verification service: fetching rules and client config,
 * creating an attempt, submitting it, and sending SDK events. Each call reports its outcome as a
 * Result around the raw response types.
 */
package app.landetec.verification

import com.e2.landetec.verification.core.internal.api.ClientConfigResponse
import com.e2.landetec.verification.core.internal.api.CreateAttemptRequest
import com.e2.landetec.verification.core.internal.api.CreateAttemptResponse
import com.e2.landetec.verification.core.internal.api.RulesResponse
import com.e2.landetec.verification.core.internal.api.SdkEventRequest
import com.e2.landetec.verification.core.internal.api.SubmitAttemptRequest
import com.e2.landetec.verification.core.internal.api.SubmitAttemptResponse

interface LandeTecApi {
    suspend fun fetchRules(): Result<RulesResponse>
    suspend fun fetchClientConfig(): Result<ClientConfigResponse>
    suspend fun createAttempt(request: CreateAttemptRequest): Result<CreateAttemptResponse>
    /**
     * The attempt ID travels apart from the request body.
     */
    suspend fun submitAttempt(
        attemptId: String,
        request: SubmitAttemptRequest
    ): Result<SubmitAttemptResponse>

    /**
     * A success carries no payload, so only a failure says anything more.
     */
    suspend fun sendSdkEvent(request: SdkEventRequest): Result<Unit>
}
