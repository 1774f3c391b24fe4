/*
 * Holds next-date preference settings for a JSON request body, keyed by the @SerializedName names.
 */
package io.wondrous.sns.api.tmg.nextdate.request

import com.google.gson.annotations.SerializedName

/**
 * Only gender and roundTime are nullable.
 */
data class TmgUpdateNextDateRequest(
    @SerializedName("ageFilterEnabled") val ageFilterEnabled: Boolean,
    @SerializedName("locationFilterEnabled") val locationFilterEnabled: Boolean,
    @SerializedName("gender") val gender: String?,
    @SerializedName("roundTime") val roundTime: Int?,
    @SerializedName("blindDateModeEnabled") val blindDateModeEnabled: Boolean
)
