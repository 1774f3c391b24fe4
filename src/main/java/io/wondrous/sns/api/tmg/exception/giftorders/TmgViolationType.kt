/*
 * Violation kinds; Gson maps the JSON value "guideline-violation" to the single constant.
 */
package io.wondrous.sns.api.tmg.exception.giftorders

import com.google.gson.annotations.SerializedName

enum class TmgViolationType {
    @SerializedName("guideline-violation")
    GUIDELINE_VIOLATION;
}
