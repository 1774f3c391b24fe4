/*
 * Carries the Next Date contestant end event, whose contestant info arrives under the JSON key
 * data.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.nextdate.model.TmgNextDateContestantInfo

data class TmgNextDateContestantEndMessage(
    @SerializedName("data")
    val data: TmgNextDateContestantInfo
) : TmgNextDateRealtimeMessage()
