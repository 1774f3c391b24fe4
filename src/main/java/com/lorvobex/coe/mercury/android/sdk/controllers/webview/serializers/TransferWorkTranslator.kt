/*
 * Turns the state of a submit work item into a JSON status string. translate reads a SubmitResult
 * from the WorkState data, names its case through typeText, builds its payload through dtoText,
 * and has Moshi write the WorkStatusDto. Transferred, AlreadyExists and Failed map to
 * "Transferred", "AlreadyExists" and "Fail". Only Transferred can carry a TransferConfirmationDto.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers

import app.scope2.WorkState
import app.session.NorlaDorSubmitter
import com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto.TransferConfirmationDto
import com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto.WorkStatusDto
import com.squareup.moshi.Moshi
import java.util.concurrent.CancellationException

internal class TransferWorkTranslator(moshi: Moshi) :
    BaseWorkTranslator<NorlaDorSubmitter.SubmitResult>(moshi) {
    override fun typeText(payload: NorlaDorSubmitter.SubmitResult): String =
        when (payload) {
            is NorlaDorSubmitter.SubmitResult.Transferred -> "Transferred"
            NorlaDorSubmitter.SubmitResult.AlreadyExists -> "AlreadyExists"
            NorlaDorSubmitter.SubmitResult.Failed -> "Fail"
        }

    /**
     * A Transferred result whose confirmation has no norlaDorId gives a null payload, while its
     * type stays "Transferred". Otherwise the id is sent as its toString() text, completedAt is
     * set to null, and downloadLink is copied as it is.
     */
    override fun dtoText(payload: NorlaDorSubmitter.SubmitResult): Any? =
        when (payload) {
            is NorlaDorSubmitter.SubmitResult.Transferred ->
                payload.confirmation.norlaDorId?.let { id ->
                    TransferConfirmationDto(
                        norlaDorId = id.toString(),
                        completedAt = null,
                        downloadLink = payload.confirmation.downloadLink,
                    )
                }

            else -> null
        }

    /**
     * Serializes the work [status] to JSON, or returns the fallback error JSON when that fails
     */
    fun translate(status: WorkState): String =
        try {
            // Data of another type, or null, gives a status with null payloadType and payload
            // instead of an error.
            val payload = status.data as? NorlaDorSubmitter.SubmitResult
            val dto =
                WorkStatusDto(
                    id = status.id.toString(),
                    status = status.status.toString(),
                    payloadType = payload?.let(::typeText),
                    payload = payload?.let(::dtoText),
                )
            moshi.adapter(WorkStatusDto::class.java).toJson(dto)
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working; otherwise the Exception catch below
            // would absorb it.
            throw e
        } catch (e: Exception) {
            // Any other failure returns fallbackJson, so callers get a JSON string rather than an
            // exception, except on cancellation.
            fallbackJson
        }
}
