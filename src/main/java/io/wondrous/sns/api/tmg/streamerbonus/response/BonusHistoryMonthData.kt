/*
 * Gson-mapped record of one entry in a history response's rewards list; each property binds to the
 * JSON key in its annotation.
 */
package io.wondrous.sns.api.tmg.streamerbonus.response

import com.google.gson.annotations.SerializedName

data class BonusHistoryMonthData(
    @SerializedName("awardMonth")
    val awardMonth: Long,
    @SerializedName("awardDiamonds")
    val awardDiamonds: Int,
    @SerializedName("bonusPercent")
    val bonusPercent: Float,
    @SerializedName("timeInMinutes")
    val timeInMinutes: Int,
    @SerializedName("awardBonusDiamonds")
    val awardBonusDiamonds: Int
)
