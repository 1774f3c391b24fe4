/*
 * Turns an error response body into a pair of reason code and reason text. Each method decodes
 * with its own serializer, and both skip unknown JSON fields. Any exception during decoding is
 * logged at debug level. In that case the result falls back to UNKNOWN's reasonCode and name, so
 * callers always get a pair.
 */
package com.aa.swipe.util

import com.aa.swipe.api.ApiErrorType
import com.elvodex.util.ReasonCodeResponse
import com.elvodex.util.ReasonCodeResponsePascal
import kotlinx.serialization.json.Json
import timber.log.Timber

object ParserUtil {
    /** The reason-code bodies are kotlinx-serializable; fields they don't name are skipped. */
    private val reasonJson = Json { ignoreUnknownKeys = true }

    fun parseReasonCode(responseBody: String): Pair<Int, String> {
        return try {
            reasonJson.decodeFromString(ReasonCodeResponse.serializer(), responseBody)
        } catch (ex: Exception) {
            Timber.tag("reasonCode").d(ex, "Unable to parse reason code")
            null
        }?.let {
            Pair(it.reasonCode, it.reasonText)
        } ?: Pair(ApiErrorType.UNKNOWN.reasonCode, ApiErrorType.UNKNOWN.name)
    }

    /**
     * Same as parseReasonCode but uses the Pascal serializer and logs under a differently cased
     * tag.
     */
    fun parseReasonCodePascal(responseBody: String): Pair<Int, String> {
        return try {
            reasonJson.decodeFromString(ReasonCodeResponsePascal.serializer(), responseBody)
        } catch (ex: Exception) {
            Timber.tag("ReasonCode").d(ex, "Unable to parse reason code")
            null
        }?.let {
            Pair(it.reasonCode, it.reasonText)
        } ?: Pair(ApiErrorType.UNKNOWN.reasonCode, ApiErrorType.UNKNOWN.name)
    }
}
