/*
 * Process-wide map from lowercase flag drawable names to resource ids; cacheFlags fills it ahead
 * of display by looking up each country's flag.
 */
package com.aa.swipe.auth.sms.phone.countrycode

import com.aa.swipe.model.CountryCode

/**
 * Singleton state.
 */
object FlagCache {

    val flagMap = mutableMapOf<String, Int>()

    fun cacheFlags(codes: List<CountryCode>) {
        codes.forEach {
            lookupFlagResource("ic_flag_" + it.isoAlpha3)
        }
    }
}
