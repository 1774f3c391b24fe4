/*
 * Carries the same nullable matching settings as TmgNextDateStartedMessage, without the date-night
 * status.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName

/**
 * With all fields nullable, a partial JSON object still deserializes, and any absent key is left
 * null.
 */
data class TmgNextDateUpdatedMessage(
    @SerializedName("lat") val lat: Double?,
    @SerializedName("lon") val lon: Double?,
    @SerializedName("targetGender") val targetGender: String?,
    @SerializedName("targetAgeFrom") val targetAgeFrom: Int?,
    @SerializedName("targetAgeTo") val targetAgeTo: Int?,
    @SerializedName("maxDistanceInKm") val maxDistanceInKm: Int?,
    @SerializedName("blindDateMode") val blindDateMode: Boolean?,
    @SerializedName("gameBadges") val gameBadges: List<String>?
) : TmgNextDateRealtimeMessage()
