/*
 * Holds a location together with its source, exposing the full-precision location and a coarsened
 * public copy with rounded coordinates and a fixed accuracy.
 */
package app.location

import android.location.Location
import com.elvodex.util.ColorUtils

data class SwipeLocationResult(
    val source: LocationSource,
    val requiresApiUpdate: Boolean,
    private val location: Location?,
) {

    val privateLocation: Location?
    val publicLocation: Location?

    init {
        // A NONE source discards any supplied location, which also leaves publicLocation null.
        privateLocation = location?.takeIf { source != LocationSource.NONE }
        publicLocation =
                privateLocation?.let { Location(it) }?.also {
                    it.longitude = ColorUtils.truncateDecimals(it.longitude, TRUNCATED_DECIMAL_PLACES)
                    it.latitude = ColorUtils.truncateDecimals(it.latitude, TRUNCATED_DECIMAL_PLACES)
                    it.accuracy = TRUNCATED_ACCURACY
                }
    }

    companion object {
        private const val TRUNCATED_DECIMAL_PLACES = 2
        /**
         * Android reports accuracy in meters, so the public copy claims a radius of 1100 m.
         */
        const val TRUNCATED_ACCURACY = 1100f
    }

}
