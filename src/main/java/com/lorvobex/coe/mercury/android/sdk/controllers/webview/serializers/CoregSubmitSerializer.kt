/*
 * Turns a work state whose data is a coreg submit result into a JSON string for the web layer.
 * serializeStatus casts the state's data to SubmitResult, typeText picks its label and dtoText
 * builds the payload, with toTransferDto converting each per-profile result. The parts are wrapped
 * in a WorkStatusDto and written with the inherited moshi. Failures other than cancellation return
 * the inherited fallbackJson.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers

import com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto.CoregSubmitResultDto
import com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto.CoregTransferDto
import com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto.WorkStatusDto
import com.squareup.moshi.Moshi
import app.briravik.BriravikSubmitter.SubmitResult
import app.model.CoregOutcome
import app.model.DomainCoregTransferResult
import app.scope2.WorkState
import java.util.concurrent.CancellationException

/**
 * Serializer for [SubmitResult] results of a coreg submission.
 * Translates them to [WorkStatusDto] and a JSON string for web.
 *
 * Converts UUIDs, enums and the [SubmitResult] sealed class
 * to plain strings and nullable values.
 *
 * ## Mapping:
 * - Submitted(results) → "BatchSubmitted" + CoregSubmitResultDto
 * - Skipped → "Fail" + null
 * - Unavailable → "UserDataUnavailable" + null
 */
internal class CoregSubmitSerializer(
    moshi: Moshi
) : BaseWorkTranslator<SubmitResult>(moshi) {
    /**
     * The when has no else branch, so a new SubmitResult case will not compile here until it gets
     * a label.
     */
    override fun typeText(payload: SubmitResult): String = when (payload) {
        is SubmitResult.Submitted -> "BatchSubmitted"
        SubmitResult.Unavailable -> "UserDataUnavailable"
        SubmitResult.Skipped -> "Fail"
    }

    override fun dtoText(payload: SubmitResult): Any? = when (payload) {
        is SubmitResult.Submitted -> CoregSubmitResultDto(
            profileTransfers = payload.results.map { it.toTransferDto() },
        )

        SubmitResult.Unavailable, SubmitResult.Skipped -> null
    }

    /**
     * Only CoregOutcome.SUCCESS becomes "Submitted" and any other outcome becomes "Failed". Ids
     * become strings, errorCode becomes its name, and nulls stay null.
     */
    fun DomainCoregTransferResult.toTransferDto(): CoregTransferDto = CoregTransferDto(
        status = if (outcome == CoregOutcome.SUCCESS) "Submitted" else "Failed",
        norlaDorId = norlaDorId?.toString(),
        messageId = messageId?.toString(),
        destinationBrandId = destinationBrandId?.toString(),
        downloadLink = downloadLink,
        errorCode = errorCode?.name,
        errorMessage = errorMessage,
    )

    /**
     * If data is null or not a SubmitResult, payloadType and payload are null rather than an
     * error.
     */
    fun serializeStatus(status: WorkState): String = try {
        val payload = (status.data as? SubmitResult)
        WorkStatusDto(
            id = status.id.toString(),
            status = status.status.toString(),
            payloadType = payload?.let { typeText(it) },
            payload = payload?.let { dtoText(it) },
        ).let { moshi.adapter(WorkStatusDto::class.java).toJson(it) }
    } catch (e: CancellationException) {
        // Rethrown so that cancellation propagates instead of becoming fallback JSON.
        throw e
    } catch (e: Exception) {
        // Any other exception, including one from the adapter, still yields a string for the
        // caller.
        fallbackJson
    }

    companion object
}
