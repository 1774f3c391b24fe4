/*
 * Adapts the raw verification client to the FaceCheckRepository contract. Each method builds a
 * request where one is needed and calls the matching client method. On success, it passes the
 * response through the mapper to get a domain type. A failed Result keeps the client's throwable
 * unchanged, so callers see the client's own errors. An exception thrown inside a mapper call is
 * not caught by fold, so it leaves the method as an exception rather than as a failed Result.
 */
package app.landetec.verification

import app.landetec.domain.ClientConfig
import app.landetec.domain.CreateAttemptResult
import app.landetec.domain.FaceCheckRepository
import app.landetec.domain.RuleGroup
import app.landetec.domain.SubmitAttemptResult
import app.landetec.mapper.LandeTecMapper
import com.e2.landetec.verification.core.internal.api.CreateAttemptRequest
import com.e2.landetec.verification.core.internal.api.JalvoLiaMethodPayload
import com.e2.landetec.verification.core.internal.api.SubmitAttemptRequest

/**
 * The mapper defaults to the LandeTecMapper object and can be replaced through the
 * constructor.
 */
internal class LandeTecRepository(
    private val client: LandeTecApi,
    private val mapper: LandeTecMapper = LandeTecMapper
) : FaceCheckRepository {
    /**
     * Rule groups come from mapRules; no request body is needed.
     */
    override suspend fun fetchRules(): Result<List<RuleGroup>> =
        client.fetchRules().fold(
            onSuccess = { Result.success(mapper.mapRules(it)) },
            onFailure = { error -> Result.failure(error) }
        )

    override suspend fun fetchClientConfig(): Result<ClientConfig> =
        client.fetchClientConfig().fold(
            onSuccess = { Result.success(mapper.mapClientConfig(it)) },
            onFailure = { error -> Result.failure(error) }
        )

    /**
     * Both arguments go into the CreateAttemptRequest unchecked, so validating them is left to the
     * client or the service.
     */
    override suspend fun createAttempt(
        targetRuleId: String,
        method: String
    ): Result<CreateAttemptResult> {
        val request = CreateAttemptRequest(
            targetRuleId = targetRuleId,
            method = method
        )
        return client.createAttempt(request).fold(
            onSuccess = { response ->
                Result.success(mapper.mapCreateAttempt(response))
            },
            onFailure = { error -> Result.failure(error) }
        )
    }

    override suspend fun submitAttempt(
        attemptId: String,
        faceScan: String,
        auditTrailImage: String,
        lowQualityAuditTrailImage: String
    ): Result<SubmitAttemptResult> {
        // The three image strings travel together in one JalvoLiaMethodPayload. attemptId is kept
        // out of the body and handed to the client separately.
        val request = SubmitAttemptRequest(
            jalvoLiaMethod = JalvoLiaMethodPayload(
                faceScan = faceScan,
                auditTrailImage = auditTrailImage,
                lowQualityAuditTrailImage = lowQualityAuditTrailImage
            )
        )
        return client.submitAttempt(attemptId, request).fold(
            onSuccess = { response ->
                Result.success(mapper.mapSubmitAttempt(response))
            },
            onFailure = { error -> Result.failure(error) }
        )
    }
}
