/*
 * Gson target for the bonus progress response, holding streamed-minute and diamond totals, bonus
 * percentages, the server time and the milestone list.
 */
package io.wondrous.sns.api.tmg.streamerbonus.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class TmgStreamerBonusConfigResponse(
    @SerializedName("diamondsReceived")
    val diamondsReceived: Int,

    @SerializedName("totalMinutesStreamed")
    val totalMinutesStreamed: Int,

    @SerializedName("dailyMinutesStreamed")
    val dailyMinutesStreamed: Int,

    @SerializedName("dailyMinutesStreamLimit")
    val dailyMinutesStreamLimit: Int,

    @SerializedName("bonusPercent")
    val bonusPercent: Float,

    @SerializedName("maxBonusPercent")
    val maxBonusPercent: Float,

    @SerializedName("expectedBonusDiamonds")
    val expectedBonusDiamonds: Int,

    @SerializedName("currentServerISODate")
    val currentServerTime: Date,

    @SerializedName("milestones")
    val milestones: List<Milestone>
)
