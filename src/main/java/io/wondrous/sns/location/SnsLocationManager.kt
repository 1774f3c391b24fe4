/*
 * Hides where the last known location comes from, so callers can get the platform source, no
 * location, or a fixed one.
 */
package io.wondrous.sns.location

import android.location.Location

interface SnsLocationManager {

    val lastKnownLocation: Location?

    companion object {
        // Always returns the location given at construction, null included.
        data class SingleLocationManager(override val lastKnownLocation: Location?) : SnsLocationManager
    }
}
