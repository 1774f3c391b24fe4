/*
 * Holds an optional place as country, state, city and coordinates; every part may be null, and the
 * whole value, coordinates included, is Serializable.
 */
package io.wondrous.sns.data.model

import androidx.annotation.Size
import java.io.Serializable

data class SnsLocation(
    @Size(2)
    val country: String? = null,
    @Size(min = 0, max = 2)
    val state: String? = null,
    val city: String? = null,

    val coordinates: Coordinates? = null
) : Serializable {

    data class Coordinates(
        val latitude: Double,
        val longitude: Double
    ) : Serializable

    fun hasCity() = city != null

    companion object {
        /**
         * One shared instance with every field null.
         */
        @JvmStatic
        val empty = SnsLocation()
    }
}
