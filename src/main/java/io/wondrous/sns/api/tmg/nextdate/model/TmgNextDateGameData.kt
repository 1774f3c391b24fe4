/*
 * Carries a game's matching preferences as parsed from JSON by Gson: location, target gender, age
 * range, distance limit, blind-date flag and badges.
 */
package io.wondrous.sns.api.tmg.nextdate.model

import com.google.gson.annotations.SerializedName

/**
 * Only gameId is non-null. Unlike the contestant class, gameBadges here is nullable and has no
 * default, so readers must handle null.
 */
data class TmgNextDateGameData(
        @SerializedName("gameId")
        val gameId: String,
        @SerializedName("lat")
        val lat: Double?,
        @SerializedName("lon")
        val lon: Double?,
        @SerializedName("targetGender")
        val targetGender: String?,
        @SerializedName("targetAgeFrom")
        val targetAgeFrom: Int?,
        @SerializedName("targetAgeTo")
        val targetAgeTo: Int?,
        @SerializedName("maxDistanceInKm")
        val maxDistanceInKm: Int?,
        @SerializedName("blindDateMode")
        val blindDateMode: Boolean?,
        @SerializedName("gameBadges")
        val gameBadges: List<String>?
)
