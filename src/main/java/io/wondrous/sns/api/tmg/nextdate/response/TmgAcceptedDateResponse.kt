/*
 * Maps an accepted-date JSON reply: the users' photos plus optional date-night broadcast state.
 */
package io.wondrous.sns.api.tmg.nextdate.response

import com.google.gson.annotations.SerializedName

data class TmgAcceptedDateResponse(
    @SerializedName("images") val images: TmgDateUsersPhoto,
    @SerializedName("dateNight") val dateNight: TmgDateNightBroadcastResponse?

)
