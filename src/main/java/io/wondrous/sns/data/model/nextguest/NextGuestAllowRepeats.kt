/*
 * Repeat policy for next-guest games, mapped to and from its API string.
 */
package io.wondrous.sns.data.model.nextguest

enum class NextGuestAllowRepeats(val apiValue: String) {
    ALL("all"), FAVORITES("favorites"), NOBODY("nobody");

    companion object {
        /**
         * A null or unrecognised value, including different casing, falls back to NOBODY, so
         * parsing never fails.
         */
        fun fromApiValue(apiValue: String?) = when (apiValue) {
            ALL.apiValue -> ALL
            FAVORITES.apiValue -> FAVORITES
            NOBODY.apiValue -> NOBODY
            else -> NOBODY
        }
    }
}
