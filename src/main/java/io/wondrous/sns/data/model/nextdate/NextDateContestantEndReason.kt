/*
 * Enum of contestant end reasons, each tied to the string apiValue that fromApiValue matches
 * against.
 */
package io.wondrous.sns.data.model.nextdate

import kotlin.jvm.JvmStatic

enum class NextDateContestantEndReason(val apiValue: String) {
    TIMER("timer"),
    NEXT("next"),
    LEAVE("leave"),
    BAN("ban"),
    LOADING_TIMEOUT("loading_timeout"),
    BLOCK("block"),
    UNKNOWN("unknown");

    companion object {
        @JvmStatic
        fun fromApiValue(text: String?): NextDateContestantEndReason {
            NextDateContestantEndReason.values().forEach {
                if (it.apiValue == text) return it
            }
            return UNKNOWN
        }
    }
}
