package app.model

import java.util.Objects
import java.lang.Math.rint

/**
 * A location spanned by a latitude and longitude.
 */
class LatLng private constructor() {
    /**
     * A latitude representation of the location.
     * Limited to 2 decimal places of precision when built with [create].
     */
    var lat: Double = 0.0
        /**
         * Only [create] sets these, so a built instance never changes.
         */
        private set

    /**
     * A longitude representation of the location.
     * Limited to 2 decimal places of precision when built with [create].
     */
    var lng: Double = 0.0
        private set

    /**
     * Exact comparison; it works because [create] rounds both values first.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is LatLng -> other.lat == lat && other.lng == lng
        else -> false
    }

    override fun hashCode(): Int = Objects.hash(lat, lng)

    companion object {
        /**
         * A static [LatLng] builder which builds a [LatLng] with coordinates rounded to 2 decimal places.
         *
         * @param lat Latitude coordinate.
         * @param lng Longitude coordinate.
         */
        fun create(lat: Double, lng: Double): LatLng = LatLng().apply {
            val value = 100.0
            // Rounds half to even, e.g. 0.125 * 100 = 12.5, which rounds to 12, so 0.12; 51.50735
            // gives 5151, so 51.51.
            this.lat = rint(lat * value) / 100.0
            this.lng = rint(lng * value) / 100.0
        }
    }
}
