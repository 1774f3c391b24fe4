/*
 * Declares reads of the streamer bonus config and of bonus history, one page per call.
 */
package io.wondrous.sns.data

import io.reactivex.Single
import io.wondrous.sns.data.model.SnsStreamerBonusConfig
import io.wondrous.sns.data.model.SnsStreamerBonusHistoryPage

interface StreamerBonusRepository {

    fun getStreamerBonusConfig(): Single<SnsStreamerBonusConfig>

    /**
     * Paging works as in the stream history calls: loadSize plus an optional cursor, null by
     * default.
     */
    fun getStreamerBonusHistory(
        loadSize: Int,
        cursor: String? = null
    ): Single<SnsStreamerBonusHistoryPage>
}
