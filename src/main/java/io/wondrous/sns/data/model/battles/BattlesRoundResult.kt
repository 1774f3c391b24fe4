/*
 * Maps round-result strings to enum constants.
 */
package io.wondrous.sns.data.model.battles

enum class BattlesRoundResult(val apivalue: String) {
    UNKNOWN("unknown"),
    TIE("tie");

    companion object {
        /**
         * Matches each apivalue by equality, so null, non-string or unknown values yield UNKNOWN.
         */
        @JvmStatic
        fun fromValue(value: Any?) = BattlesRoundResult.values()
            .firstOrNull { it.apivalue == value } ?: UNKNOWN
    }
}
