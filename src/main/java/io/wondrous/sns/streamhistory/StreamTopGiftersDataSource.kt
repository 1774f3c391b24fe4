/*
 * Pages the top gifters of one broadcast through PaginationDataSource. loadFirstPage fetches
 * without a key, and loadPage passes the key read from the previous page's nextPage. Items are
 * taken from each page's list. Each source is bound to a single broadcastId supplied by its
 * Factory.
 */
package io.wondrous.sns.streamhistory

import io.reactivex.Single
import io.wondrous.sns.PaginationDataSource
import io.wondrous.sns.data.StreamHistoryRepository
import io.wondrous.sns.data.model.SnsStreamTopGiftersPage
import io.wondrous.sns.data.model.SnsTopGifter

class StreamTopGiftersDataSource(
        private val repository: StreamHistoryRepository,
        private val broadcastId: String
) : PaginationDataSource<String, SnsTopGifter, SnsStreamTopGiftersPage>() {

    /**
     * Returns the nullable nextPage token from the page. This token becomes the pageKey of the
     * next loadPage call.
     */
    override fun extractNextKey(page: SnsStreamTopGiftersPage): String? {
        return page.nextPage
    }

    override fun extractItems(page: SnsStreamTopGiftersPage): List<SnsTopGifter> {
        return page.list
    }

    override fun loadPage(loadSize: Int, pageKey: String): Single<SnsStreamTopGiftersPage> {
        return repository.getStreamTopGifters(broadcastId, loadSize, pageKey)
    }

    override fun loadFirstPage(loadSize: Int): Single<SnsStreamTopGiftersPage> {
        return repository.getStreamTopGifters(broadcastId, loadSize)
    }

    class Factory(
            private val repository: StreamHistoryRepository
    ) : PaginationDataSource.Factory<String, SnsTopGifter>() {

        /**
         * Set this before createSource is called. Each new source keeps the value it saw at
         * creation, so a later change leaves existing sources on the old broadcast.
         */
        var broadcastId: String = ""

        override fun createSource(): PaginationDataSource<String, SnsTopGifter, SnsStreamTopGiftersPage> {
            return StreamTopGiftersDataSource(repository, broadcastId)
        }
    }
}
