/*
 * Turns the state of a transfer-start work item into a JSON status string. translate casts the
 * WorkState data to TransferResult, labels it through typeText, picks its payload through dtoText,
 * and has Moshi write the resulting WorkStatusDto. Success maps to "Success" with its inProgress
 * value as payload, and Ineligible maps to "Fail" with none.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers

import app.scope2.WorkState
import app.session.TransferStarter
import com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto.WorkStatusDto
import com.squareup.moshi.Moshi
import java.util.concurrent.CancellationException

internal class ResultWorkTranslator(moshi: Moshi) :
    BaseWorkTranslator<TransferStarter.TransferResult>(moshi) {
    override fun typeText(payload: TransferStarter.TransferResult): String =
        when (payload) {
            is TransferStarter.TransferResult.Success -> "Success"
            TransferStarter.TransferResult.Ineligible -> "Fail"
        }

    override fun dtoText(payload: TransferStarter.TransferResult): Any? =
        when (payload) {
            is TransferStarter.TransferResult.Success ->
                payload.inProgress

            else -> null
        }

    /**
     * Serializes the work [status] to JSON, or returns the fallback error JSON when that fails
     */
    fun translate(status: WorkState): String =
        try {
            // Data of any other type, or null, leaves payloadType and payload null. The id and
            // status are still sent as their toString() text.
            val payload = status.data as? TransferStarter.TransferResult
            val dto =
                WorkStatusDto(
                    id = status.id.toString(),
                    status = status.status.toString(),
                    payloadType = payload?.let(::typeText),
                    payload = payload?.let(::dtoText),
                )
            moshi.adapter(WorkStatusDto::class.java).toJson(dto)
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the general catch so that it doesn't become
            // fallbackJson.
            throw e
        } catch (e: Exception) {
            // Any other error returns the fixed error JSON from BaseWorkTranslator.
            fallbackJson
        }
}
