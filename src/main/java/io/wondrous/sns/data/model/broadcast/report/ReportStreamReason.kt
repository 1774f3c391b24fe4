/*
 * Report reasons, each paired with a string value that fromConsulValue maps back to its constant.
 */
package io.wondrous.sns.data.model.broadcast.report

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ReportStreamReason(val consulValue: String) : Parcelable {
    UNDER_AGE_REASON("underAgeUser"),
    SEXUAL_CONTENT("sexualContent"),
    BULLYING_HATE_SPEECH("bullyingHateSpeech"),
    ILLEGAL_ACTIVITY("illegalActivity"),
    SELF_HARM("selfHarm"),
    OTHER("other");

    companion object {
        @JvmStatic
        fun fromConsulValue(value: String): ReportStreamReason {
            values().forEach {
                if (it.consulValue == value) {
                    return it
                }
            }
            return OTHER
        }
    }
}
