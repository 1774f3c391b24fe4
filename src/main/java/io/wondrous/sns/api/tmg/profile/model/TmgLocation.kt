/*
 * Gson model of a location with country, state, city and coordinates, each nullable and null by
 * default.
 */
package io.wondrous.sns.api.tmg.profile.model

import androidx.annotation.Size

import com.google.gson.annotations.SerializedName

data class TmgLocation(
    @Size(2)
    @SerializedName("country")
    val country: String? = null,
    @Size(min = 0, max = 2)
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null
) {
    companion object
}
