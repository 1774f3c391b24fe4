/*
 * Exception that Gson fills from an error body, with its violation kind read from the JSON type
 * field.
 */
package io.wondrous.sns.api.tmg.exception

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.exception.giftorders.TmgViolationType

class TmgGuidelineViolationException(@SerializedName("type") val type: TmgViolationType) : Exception()
