/*
 * Declares paged reads of a streamer's history and of each broadcast's top gifters, viewers and
 * new fans.
 */
package io.wondrous.sns.data

import io.reactivex.Single
import io.wondrous.sns.data.model.SnsStreamHistoryPage
import io.wondrous.sns.data.model.SnsStreamNewFansPage
import io.wondrous.sns.data.model.SnsStreamTopGiftersPage
import io.wondrous.sns.data.model.SnsStreamViewersPage

interface StreamHistoryRepository {

    /**
     * Each method returns one page as a Single, sized by loadSize and picked by a cursor that is
     * null when omitted.
     */
    fun getStreamHistory(
        loadSize: Int,
        cursor: String? = null
    ): Single<SnsStreamHistoryPage>

    fun getStreamTopGifters(
        broadcastId: String,
        loadSize: Int,
        cursor: String? = null
    ): Single<SnsStreamTopGiftersPage>

    fun getStreamViewers(
        broadcastId: String,
        loadSize: Int,
        cursor: String? = null
    ): Single<SnsStreamViewersPage>

    fun getStreamNewFans(
        broadcastId: String,
        loadSize: Int,
        cursor: String? = null
    ): Single<SnsStreamNewFansPage>
}
