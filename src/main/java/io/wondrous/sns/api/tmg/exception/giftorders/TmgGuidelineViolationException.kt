/*
 * Exception whose Gson-mapped "type" field names the kind of guideline violation.
 */
package io.wondrous.sns.api.tmg.exception.giftorders

import com.google.gson.annotations.SerializedName

class TmgGuidelineViolationException(
    @SerializedName("type") val type: TmgViolationType
) : Exception()
