/*
 * One page of monthly streamer bonus records, plus its nullable nextPage value.
 */
package io.wondrous.sns.data.model

data class SnsStreamerBonusHistoryPage(
        val list: List<SnsStreamerBonusMonthData>,
        val nextPage: String?
)
