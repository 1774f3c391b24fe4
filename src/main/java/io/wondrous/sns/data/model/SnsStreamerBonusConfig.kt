package io.wondrous.sns.data.model

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Every field is required with no defaults; both milestone lists are non-null but may be empty.
 */
data class SnsStreamerBonusConfig(
        val diamondsReceived: Int,
        val totalStreamed: Int,
        val dailyStreamed: Int,
        val dailyStreamLimit: Int,
        val bonusPercent: Float,
        val maxBonusPercent: Float,
        val expectedBonusDiamonds: Int,
        val currentServerTime: Date,
        val timeMilestones: List<SnsMilestone>,
        val diamondMilestones: List<SnsMilestone>
) {
    /**
     * The server time as a UTC calendar, so days and hours left in the month follow the server's clock.
     */
    fun currentServerTimeUtc(): Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { time = currentServerTime }
}
