/*
 * Carries the Next Date event that a date was accepted: the matched user id, the users' images and
 * an optional date night broadcast.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.nextdate.response.TmgDateNightBroadcastResponse

data class TmgNextDateAcceptedDateMessage(
    @SerializedName("matchedUserId")
    val matchedUserId: String,
    @SerializedName("images")
    val images: TmgDateUsersImages,
    @SerializedName("dateNight")
    val dateNight: TmgDateNightBroadcastResponse?
) : TmgNextDateRealtimeMessage() {
}
