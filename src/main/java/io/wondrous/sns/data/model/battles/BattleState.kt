/*
 * Lifecycle states of a battle, each with the string the API uses for it.
 */
package io.wondrous.sns.data.model.battles

enum class BattleState(val apiValue: String) {
    CREATED("created"),
    PENDING("pending"),
    ACTIVE("active"),
    COOLDOWN("cooldown"),
    ENDED("ended"),
    UNKNOWN("unknown");

    companion object {
        /**
         * A null value or one with no match, such as "paused", gives UNKNOWN, while "cooldown"
         * gives COOLDOWN.
         */
        @JvmStatic
        fun fromApiValue(value: Any?) = values().firstOrNull { it.apiValue == value } ?: UNKNOWN
    }
}
