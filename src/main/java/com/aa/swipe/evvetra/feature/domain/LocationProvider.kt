/*
 * Declares a suspending lookup that may yield a Location or null.
 */
package com.aa.swipe.evvetra.feature.domain

interface LocationProvider {
    suspend fun fetchLocation(): Location?
}
