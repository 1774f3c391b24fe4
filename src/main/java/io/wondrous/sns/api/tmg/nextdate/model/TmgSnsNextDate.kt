/*
 * Bundles a game's preferences with optional date-night status and participant data into one
 * object parsed by Gson.
 */
package io.wondrous.sns.api.tmg.nextdate.model

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.nextdate.response.TmgDateNightStatusResponse

/**
 * Two JSON keys differ from their property names: gamePreferences fills nextDateGame and dateNight
 * fills dateNightEvent.
 */
data class TmgSnsNextDate(
    @SerializedName("gamePreferences")
    val nextDateGame: TmgNextDateGameData,
    @SerializedName("dateNight")
    val dateNightEvent: TmgDateNightStatusResponse?,
    @SerializedName("participantInfo")
    val participantInfo: TmgNextDateContestantData?,
    @SerializedName("incompatibleAction")
    val incompatibleAction: String,
    @SerializedName("queueCount")
    val queueCount: Int
)
