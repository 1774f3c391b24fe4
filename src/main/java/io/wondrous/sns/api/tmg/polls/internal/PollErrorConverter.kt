/*
 * Maps poll HTTP error bodies to typed exceptions. A 403 becomes a TmgPollVoteException only when
 * its type is VOTE_LIMIT_REACHED, and a 400 becomes a TmgGuidelineViolationException only for
 * GUIDELINE_VIOLATION.
 */
package io.wondrous.sns.api.tmg.polls.internal

import com.google.gson.JsonParseException
import com.google.gson.Gson
import io.wondrous.sns.api.tmg.exception.TmgGuidelineViolationException
import io.wondrous.sns.api.tmg.exception.giftorders.TmgViolationType
import io.wondrous.sns.api.tmg.exception.giftorders.TmgErrorConverter
import io.wondrous.sns.api.tmg.exception.polls.TmgPollVoteException
import io.wondrous.sns.api.tmg.exception.polls.TmgPollVoteExceptionType
import javax.inject.Inject

class PollErrorConverter @Inject constructor(
        gson: Gson
) : TmgErrorConverter(gson) {

    /**
     * A null body, a JSON parse failure, another type or another status falls back to the base
     * converter. For example, a 403 with a different type goes to super.parseException with the
     * same body and code.
     */
    override fun parseException(body: String?, statusCode: Int): Exception? {
        return when (statusCode) {
            403 -> body?.let {
                try {
                    gson.fromJson(it, TmgPollVoteException::class.java)
                } catch (exception: JsonParseException) {
                    null
                }
            }?.takeIf { it.type == TmgPollVoteExceptionType.VOTE_LIMIT_REACHED }
            400 -> body?.let {
                try {
                    gson.fromJson(it, TmgGuidelineViolationException::class.java)
                } catch (exception: JsonParseException) {
                    null
                }
            }?.takeIf { it.type == TmgViolationType.GUIDELINE_VIOLATION }
            else -> null
        } ?: super.parseException(body, statusCode)
    }
}
