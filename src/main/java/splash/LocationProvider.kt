/*
 * Supplies a LocationClient; the splash route obtains it through Hilt's EntryPointAccessors.
 */
package splash

import com.aa.swipe.location.LocationClient

fun interface LocationProvider {
    fun getLocation(): LocationClient
}
