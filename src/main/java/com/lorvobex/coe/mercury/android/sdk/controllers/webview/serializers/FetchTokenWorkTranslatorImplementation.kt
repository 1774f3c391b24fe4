/*
 * Turns the state of a token-fetching work item into a JSON status string. translate pulls a
 * TokenResult out of the WorkState, fills a WorkStatusDto through typeText and dtoText, and has
 * Moshi write it. A Token becomes type "Token" with a {"jwt": ...} payload, and TokenFailure
 * becomes "NoToken" with no payload.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers

import app.scope2.WorkState
import app.session.TokenProvider
import com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto.WorkStatusDto
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonClass
import java.util.concurrent.CancellationException

internal class FetchTokenWorkTranslatorImplementation(moshi: Moshi) :
    BaseWorkTranslator<TokenProvider.TokenResult>(moshi) {
    /**
     * With generateAdapter, Moshi serializes this through
     * FetchTokenWorkTranslatorImplementation_TokenDetailsJsonAdapter.
     */
    @JsonClass(generateAdapter = true)
    data class TokenDetails(
        val jwt: String,
    )

    override fun typeText(payload: TokenProvider.TokenResult): String =
        when (payload) {
            is TokenProvider.TokenResult.Token -> "Token"
            TokenProvider.TokenResult.TokenFailure -> "NoToken"
        }

    override fun dtoText(payload: TokenProvider.TokenResult): Any? = when (payload) {
        is TokenProvider.TokenResult.Token -> payload.token.jwt.let { dwt ->
            TokenDetails(dwt)
        }

        else -> null
    }

    /**
     * Serializes the work [status] to JSON, or returns the fallback error JSON when that fails
     */
    fun translate(status: WorkState): String =
        try {
            // This is a safe cast: data of another type, or null, leaves both payloadType and
            // payload null instead of failing.
            val payload = status.data as? TokenProvider.TokenResult
            val dto =
                WorkStatusDto(
                    id = status.id.toString(),
                    status = status.status.toString(),
                    payloadType = payload?.let(::typeText),
                    payload = payload?.let(::dtoText),
                )
            moshi.adapter(WorkStatusDto::class.java).toJson(dto)
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation still propagates; otherwise the broader
            // catch below would turn it into fallbackJson.
            throw e
        } catch (e: Exception) {
            // Any other failure while building or serializing the DTO returns the fixed error JSON
            // from BaseWorkTranslator.
            fallbackJson
        }
}
