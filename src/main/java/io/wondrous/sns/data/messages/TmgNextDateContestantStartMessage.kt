/*
 * Holds the contestant data of a realtime Next Date message, read by Gson from the JSON "data"
 * key.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.nextdate.model.TmgNextDateContestantData

data class TmgNextDateContestantStartMessage(
    @SerializedName("data") val data: TmgNextDateContestantData
) : TmgNextDateRealtimeMessage()
