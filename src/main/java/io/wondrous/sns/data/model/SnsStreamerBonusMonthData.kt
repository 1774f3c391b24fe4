/*
 * One month's streamer bonus record: award month, diamonds, bonus percent, minutes streamed and
 * bonus diamonds awarded.
 */
package io.wondrous.sns.data.model

import java.util.Date

data class SnsStreamerBonusMonthData(
        val awardMonth: Date,
        val awardDiamonds: Int,
        val bonusPercent: Float,
        val streamedTimeInMinutes: Int,
        val awardBonusDiamonds: Int
)
