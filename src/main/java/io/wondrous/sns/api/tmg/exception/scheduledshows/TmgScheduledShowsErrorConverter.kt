/*
 * Turns scheduled-show error responses into exceptions by status code. Gson reads a 400 body into
 * TmgScheduledShowBadRequestException and a 412 body into TmgScheduledShowsLimitExceptions, and
 * each entry is then checked against the known enum types. Any other status, a null body or JSON
 * that fails to parse yields null, and the superclass parsing is never consulted.
 */
package io.wondrous.sns.api.tmg.exception.scheduledshows

import com.google.gson.JsonParseException
import com.google.gson.Gson
import io.wondrous.sns.api.tmg.exception.giftorders.TmgErrorConverter

class TmgScheduledShowsErrorConverter(gson: Gson) : TmgErrorConverter(gson) {

    override fun parseException(responseBody: String?, statusCode: Int): Exception? {
        return when (statusCode) {
            400 -> parseBadRequest(responseBody)
            412 -> parseLimits(responseBody)
            else -> null
        }
    }

    private fun parseBadRequest(responseBody: String?): TmgScheduledShowBadRequestException? {
        if (responseBody == null) return null
        val exceptions = try {
            gson.fromJson(responseBody, TmgScheduledShowBadRequestException::class.java)
        } catch (e: JsonParseException) {
            // A JsonParseException becomes null, and the elvis below also returns null when
            // fromJson itself yields null.
            null
        } ?: return null
        // Every error type must be a known one; an unmapped type fails the exhaustive when
        exceptions.exceptions.all {
            when (it.type) {
                BadRequestEnum.START_TIME_INVALID, BadRequestEnum.START_DATE_INVALID,
                BadRequestEnum.NOT_ELIGIBLE_TITLE, BadRequestEnum.NOT_ELIGIBLE_DESCRIPTION,
                BadRequestEnum.ADVANCED_SCHEDULING -> true
            }
        }
        // The result of all is discarded, because the walk only serves as a check, so the parsed
        // object is returned unchanged.
        return exceptions
    }

    private fun parseLimits(responseBody: String?): Exception? {
        if (responseBody == null) return null
        val limitExceptions = try {
            gson.fromJson(responseBody, TmgScheduledShowsLimitExceptions::class.java)
        } catch (e: JsonParseException) {
            null
        } ?: return null
        // Every limit type must be a known one; an unmapped type fails the exhaustive when
        limitExceptions.exceptions.all {
            when (it.type) {
                ScheduledShowsLimitsEnum.DAILY_LIMIT, ScheduledShowsLimitsEnum.WEEKLY_LIMIT,
                ScheduledShowsLimitsEnum.NOT_ELIGIBLE_RANK, ScheduledShowsLimitsEnum.ALREADY_SCHEDULED -> true
            }
        }
        // The return type is declared as Exception?, but the value is a
        // TmgScheduledShowsLimitExceptions, which extends Exception.
        return limitExceptions
    }
}
