/*
 * Rematch statuses, each with the string the API uses for it.
 */
package io.wondrous.sns.data.model.battles

enum class BattleRematchStatus (val apiValue: String) {
    UNKNOWN("unknown"),
    RESET("reset"),
    REQUESTED("requested"),
    ACCEPTED("accepted"),
    DECLINED("declined");

    companion object {
        /**
         * Equality is case-sensitive, so "Reset", null or "pending" all fall back to UNKNOWN,
         * while "declined" gives DECLINED.
         */
        @JvmStatic
        fun fromApiValue(value: Any?) = values().firstOrNull { it.apiValue == value } ?: UNKNOWN
    }
}
