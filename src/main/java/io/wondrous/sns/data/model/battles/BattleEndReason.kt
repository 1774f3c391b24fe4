/*
 * Battle end reasons, each with the string the API uses for it.
 */
package io.wondrous.sns.data.model.battles

enum class BattleEndReason(val apiValue: String?) {
    NORMAL(null),
    MAINTENANCE("maintenance"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Compares value with each apiValue by equality, so null matches NORMAL first,
         * "maintenance" gives MAINTENANCE, and any other value gives UNKNOWN.
         */
        @JvmStatic
        fun fromApiValue(value: Any?) = values().firstOrNull { it.apiValue == value } ?: UNKNOWN
    }
}
