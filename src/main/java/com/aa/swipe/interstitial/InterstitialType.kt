/*
 * Lists the interstitial kinds, each tied to an integer code, and maps a code back to its kind.
 */
package com.aa.swipe.interstitial

enum class InterstitialType(val value: Int) {
    PEAK_TIME(0),
    BOOST_END(1);

    companion object {
        private val map: MutableMap<Int, InterstitialType> =
            LinkedHashMap<Int, InterstitialType>()

        /**
         * Returns null for any code with no matching constant, e.g. 2.
         */
        fun fromValue(type: Int): InterstitialType? {
            return map.get(type)
        }

        init {
            for (interstitialType in values()) {
                map[interstitialType.value] = interstitialType
            }
        }
    }
}
