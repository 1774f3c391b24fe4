/*
 * Serializes transfer-state work results for the web layer the same way. serializeStatus casts the
 * state's data to TransferResult, and typeText and dtoText supply the label and payload. The
 * WorkStatusDto is written with moshi, and non-cancellation failures give fallbackJson.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers

import com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto.WorkStatusDto
import com.squareup.moshi.Moshi
import app.session.TransferStateFetcher.TransferResult
import app.scope2.WorkState
import java.util.concurrent.CancellationException

/**
 * Serializer for [TransferResult] results.
 * Translates them to [WorkStatusDto] and a JSON string for web.
 *
 * ## Mapping:
 * - InProgressTransfer(inProgress) → "Success" + inProgress
 * - NoTransfer → "Fail" + null
 */
internal class SimpleSerializer(
    moshi: Moshi
) : BaseWorkTranslator<TransferResult>(moshi) {
    override fun typeText(payload: TransferResult): String = when (payload) {
        is TransferResult.Success -> "Success"
        TransferResult.NoTransfer -> "Fail"
    }

    override fun dtoText(payload: TransferResult): Any? = when (payload) {
        is TransferResult.Success -> payload.inProgress
        TransferResult.NoTransfer -> null
    }

    fun serializeStatus(status: WorkState): String = try {
        val payload = (status.data as? TransferResult)
        WorkStatusDto(
            id = status.id.toString(),
            status = status.status.toString(),
            payloadType = payload?.let { typeText(it) },
            payload = payload?.let { dtoText(it) },
        ).let { moshi.adapter(WorkStatusDto::class.java).toJson(it) }
    } catch (e: CancellationException) {
        // Cancellation is rethrown, not turned into fallback JSON.
        throw e
    } catch (e: Exception) {
        fallbackJson
    }
}
