/*
 * Carries the started game's id and, when present, its date-night status.
 */
package io.wondrous.sns.api.tmg.nextdate.response

import com.google.gson.annotations.SerializedName

data class TmgStartGameResponse(
    @SerializedName("gameId") val gameId: String,
    @SerializedName("dateNight")
    val dateNight: TmgDateNightStatusResponse?
)
