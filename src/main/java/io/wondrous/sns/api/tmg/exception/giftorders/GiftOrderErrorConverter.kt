/*
 * Maps failed gift-order HTTP responses to typed exceptions by status code. For 400, 404, 423 and
 * 429 it parses the JSON error body with the injected Gson, and for 402 and 503 it returns fixed
 * exceptions. A parsed exception is kept only if its type or reason matches the value expected for
 * that status. A missing body, malformed JSON or a mismatch falls back to the superclass's
 * parseException.
 */
package io.wondrous.sns.api.tmg.exception.giftorders

import com.google.gson.JsonParseException
import com.google.gson.Gson
import io.wondrous.sns.api.tmg.exception.TmgGuidelineViolationException
import io.wondrous.sns.api.tmg.exception.giftorders.TmgViolationType
import javax.inject.Inject

open class GiftOrderErrorConverter @Inject constructor(gson: Gson) : TmgErrorConverter(gson) {

    override fun parseException(responseBody: String?, statusCode: Int): Exception? {
        val exception = when (statusCode) {
            // A PRODUCT_INACTIVE invalid-gift body takes priority, and otherwise the same body is
            // retried as a guideline violation.
            400 -> responseBody?.let {
                val exception = try {
                    gson.fromJson(it, TmgInvalidGiftException::class.java)
                } catch (ignored: JsonParseException) {
                    null
                }
                if (exception?.reason == TmgInvalidGiftReason.PRODUCT_INACTIVE) {
                    // return@let leaves only the let block, so this becomes the 400 branch's value
                    // without the second parse.
                    return@let exception
                }

                try {
                    gson.fromJson(it, TmgGuidelineViolationException::class.java)?.takeIf { it.type == TmgViolationType.GUIDELINE_VIOLATION }
                } catch (ignored: JsonParseException) {
                    null
                }
            }

            402 -> TmgInsufficientBalanceException()

            404 -> responseBody?.let {
                try {
                    gson.fromJson(it, TmgInvalidGiftException::class.java)?.takeIf { it.reason == TmgInvalidGiftReason.PRODUCT_NOT_FOUND }
                } catch (ignored: JsonParseException) {
                    null
                }
            }

            423 -> responseBody?.let {
                try {
                    gson.fromJson(it, TmgAccountLockedException::class.java)?.takeIf { it.type == TmgAccountLockedType.ACCOUNT_LOCKED }
                } catch (ignored: JsonParseException) {
                    null
                }
            }

            429 -> responseBody?.let {
                try {
                    gson.fromJson(it, TmgLimitExceededException::class.java)?.takeIf { it.type == TmgLimitExceededType.ACCOUNT_LIMIT_EXCEEDED }
                } catch (ignored: JsonParseException) {
                    null
                }
            }

            503 -> TmgServiceUnavailableException()

            else -> null
        }
        // Unlisted codes and rejected bodies both reach here as null.
        return exception ?: super.parseException(responseBody, statusCode)
    }
}
