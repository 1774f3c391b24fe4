/*
 * Fetches streamer bonus settings and paged monthly bonus history from TmgStreamerBonusApi and
 * converts each wire response into app models inside Single.map. The mapping runs only when the
 * API Single emits, and an API error skips it and reaches the subscriber unchanged. The class
 * holds no state beyond the injected API.
 */
package io.wondrous.sns.data

import io.reactivex.Single
import io.wondrous.sns.api.tmg.streamerbonus.TmgStreamerBonusApi
import io.wondrous.sns.data.model.SnsMilestone
import io.wondrous.sns.data.model.SnsStreamerBonusConfig
import io.wondrous.sns.data.model.SnsStreamerBonusHistoryPage
import io.wondrous.sns.data.model.SnsStreamerBonusMonthData
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TmgStreamerBonusRepository @Inject constructor(
    private val streamerBonusApi: TmgStreamerBonusApi
) : StreamerBonusRepository {
    /**
     * Each API milestone feeds both lists, so the time and diamond milestone lists share the API
     * order and length: minutes pair with the time percentage, diamonds with the diamond
     * percentage.
     */
    override fun getStreamerBonusConfig(): Single<SnsStreamerBonusConfig> =
        streamerBonusApi.getStreamerBonusConfig()
            .map { it ->
                SnsStreamerBonusConfig(
                    diamondsReceived = it.diamondsReceived,
                    totalStreamed = it.totalMinutesStreamed,
                    dailyStreamed = it.dailyMinutesStreamed,
                    dailyStreamLimit = it.dailyMinutesStreamLimit,
                    bonusPercent = it.bonusPercent,
                    maxBonusPercent = it.maxBonusPercent,
                    expectedBonusDiamonds = it.expectedBonusDiamonds,
                    currentServerTime = it.currentServerTime,
                    timeMilestones = it.milestones.map { SnsMilestone(it.timeMinutes, it.timePercentage) },
                    diamondMilestones = it.milestones.map { SnsMilestone(it.diamonds, it.diamondsPercentage) }
                )
            }

    /**
     * loadSize and cursor reach the API unchanged; the nextCursor of one page is what a caller
     * passes back as cursor for the next.
     */
    override fun getStreamerBonusHistory(loadSize: Int, cursor: String?): Single<SnsStreamerBonusHistoryPage> =
        streamerBonusApi.getStreamerBonusHistory(loadSize, cursor)
            .map {
                val rewards = it.rewards.map {
                    // awardMonth arrives in epoch seconds, so it is scaled to milliseconds for
                    // Date: 1,000 seconds becomes 1,000,000 ms.
                    SnsStreamerBonusMonthData(
                        awardMonth = Date(TimeUnit.SECONDS.toMillis(it.awardMonth)),
                        awardDiamonds = it.awardDiamonds,
                        bonusPercent = it.bonusPercent,
                        streamedTimeInMinutes = it.timeInMinutes,
                        awardBonusDiamonds = it.awardBonusDiamonds
                    )
                }
                SnsStreamerBonusHistoryPage(rewards, it.metadata.nextCursor)
            }
}
