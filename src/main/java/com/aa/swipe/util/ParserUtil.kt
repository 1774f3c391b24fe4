package com.aa.swipe.util

import com.aa.swipe.api.ApiErrorType
import com.aa.swipe.core.SwipeApplication
import timber.log.Timber

object ParserUtil {

    /**
     * Any exception or null parse result yields UNKNOWN's reasonCode and name instead of
     * propagating.
     */
    fun parseReasonCode(responseBody: String): Pair<Int, String> {
        return try {
            SwipeApplication.instance.moshi
                .c(ReasonCodeResponse::class.java)
                .fromJson(responseBody)
        } catch (ex: Exception) {
            Timber.tag("reasonCode").d(ex, "Unable to parse reason code")
            null
        }?.let {
            Pair(it.reasonCode, it.reason)
        } ?: Pair(ApiErrorType.UNKNOWN.reasonCode, ApiErrorType.UNKNOWN.name)
    }

    /**
     * Same fallback as parseReasonCode, but parses ReasonCodeResponsePascal and logs under a
     * different tag.
     */
    fun parseReasonCodePascal(responseBody: String): Pair<Int, String> {
        return try {
            SwipeApplication.instance.moshi
                .c(ReasonCodeResponsePascal::class.java)
                .fromJson(responseBody)
        } catch (ex: Exception) {
            Timber.tag("ReasonCode").d(ex, "Unable to parse reason code")
            null
        }?.let {
            Pair(it.reasonCode, it.reason)
        } ?: Pair(ApiErrorType.UNKNOWN.reasonCode, ApiErrorType.UNKNOWN.name)
    }
}
