/*
 * Gson request body with a broadcast id, three required filter flags, and a nullable gender and
 * round time.
 */
package io.wondrous.sns.api.tmg.nextdate.request

import com.google.gson.annotations.SerializedName

/**
 * The annotation serializes isBlindDateModeEnabled under the key blindDateModeEnabled, not under
 * its property name.
 */
data class TmgStartNextDateRequest(
    @SerializedName("broadcastId") private val broadcastId: String,
    @SerializedName("ageFilterEnabled") private val ageFilterEnabled: Boolean,
    @SerializedName("locationFilterEnabled") private val locationFilterEnabled: Boolean,
    @SerializedName("gender") private val gender: String?,
    @SerializedName("roundTime") private val roundTime: Int?,
    @SerializedName("blindDateModeEnabled") private val isBlindDateModeEnabled: Boolean
)
