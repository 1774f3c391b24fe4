/*
 * Pages the new fans of one broadcast from StreamHistoryRepository through PaginationDataSource.
 * The first request carries only the load size. Later requests add the key taken from the prior
 * page's nextPage. Every request is scoped to the broadcastId that was fixed when the source was
 * built.
 */
package io.wondrous.sns.streamhistory

import io.reactivex.Single
import io.wondrous.sns.PaginationDataSource
import io.wondrous.sns.data.StreamHistoryRepository
import io.wondrous.sns.data.model.SnsStreamNewFanData
import io.wondrous.sns.data.model.SnsStreamNewFansPage

class StreamNewFansDataSource(
        private val repository: StreamHistoryRepository,
        private val broadcastId: String
) : PaginationDataSource<String, SnsStreamNewFanData, SnsStreamNewFansPage>() {

    /**
     * Returns the page's nextPage token, which may be null. This token is fed back as pageKey to
     * loadPage.
     */
    override fun extractNextKey(page: SnsStreamNewFansPage): String? {
        return page.nextPage
    }

    override fun extractItems(page: SnsStreamNewFansPage): List<SnsStreamNewFanData> {
        return page.list
    }

    override fun loadPage(loadSize: Int, pageKey: String): Single<SnsStreamNewFansPage> {
        return repository.getStreamNewFans(broadcastId, loadSize, pageKey)
    }

    override fun loadFirstPage(loadSize: Int): Single<SnsStreamNewFansPage> {
        return repository.getStreamNewFans(broadcastId, loadSize)
    }

    class Factory(
            private val repository: StreamHistoryRepository
    ) : PaginationDataSource.Factory<String, SnsStreamNewFanData>() {

        /**
         * Must be assigned before createSource runs, because each source copies the value when it
         * is created. Changing it later affects only sources built afterward.
         */
        var broadcastId: String = ""

        override fun createSource(): PaginationDataSource<String, SnsStreamNewFanData, SnsStreamNewFansPage> {
            return StreamNewFansDataSource(repository, broadcastId)
        }
    }
}
