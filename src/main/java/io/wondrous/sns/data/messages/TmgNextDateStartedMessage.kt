/*
 * Carries the matching settings of a realtime Next Date message: location, target gender, age
 * range, maximum distance, blind-date flag and game badges. It also carries an optional date-night
 * status.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.nextdate.response.TmgDateNightStatusResponse

/**
 * Every field is nullable, so a key missing from the JSON ends up as null and callers must check
 * each one. The first eight fields match TmgNextDateUpdatedMessage.
 */
data class TmgNextDateStartedMessage(
    @SerializedName("lat") val lat: Double?,
    @SerializedName("lon") val lon: Double?,
    @SerializedName("targetGender") val targetGender: String?,
    @SerializedName("targetAgeFrom") val targetAgeFrom: Int?,
    @SerializedName("targetAgeTo") val targetAgeTo: Int?,
    @SerializedName("maxDistanceInKm") val maxDistanceInKm: Int?,
    @SerializedName("blindDateMode") val blindDateMode: Boolean?,
    @SerializedName("gameBadges") val gameBadges: List<String>?,
    @SerializedName("dateNight") val dateNight: TmgDateNightStatusResponse?
) : TmgNextDateRealtimeMessage()
