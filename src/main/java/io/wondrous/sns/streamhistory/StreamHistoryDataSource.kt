/*
 * Adapts StreamHistoryRepository to the generic PaginationDataSource. The first page is requested
 * without a key. Each later page is requested with the string key read from the previous page's
 * nextPage. The items of every page come from its list.
 */
package io.wondrous.sns.streamhistory

import io.reactivex.Single
import io.wondrous.sns.PaginationDataSource
import io.wondrous.sns.data.StreamHistoryRepository
import io.wondrous.sns.data.model.SnsStreamHistoryData
import io.wondrous.sns.data.model.SnsStreamHistoryPage

class StreamHistoryDataSource(
        private val repository: StreamHistoryRepository
) : PaginationDataSource<String, SnsStreamHistoryData, SnsStreamHistoryPage>() {

    /**
     * Returns the page's nextPage token, which may be null. This token is the pageKey later passed
     * to loadPage.
     */
    override fun extractNextKey(page: SnsStreamHistoryPage): String? {
        return page.nextPage
    }

    override fun extractItems(page: SnsStreamHistoryPage): List<SnsStreamHistoryData> {
        return page.list
    }

    override fun loadPage(loadSize: Int, pageKey: String): Single<SnsStreamHistoryPage> {
        return repository.getStreamHistory(loadSize, pageKey)
    }

    override fun loadFirstPage(loadSize: Int): Single<SnsStreamHistoryPage> {
        return repository.getStreamHistory(loadSize)
    }

    /**
     * Each createSource call builds a new data source that shares the same repository.
     */
    class Factory(
            private val repository: StreamHistoryRepository
    ) : PaginationDataSource.Factory<String, SnsStreamHistoryData>() {

        override fun createSource(): PaginationDataSource<String, SnsStreamHistoryData, SnsStreamHistoryPage> {
            return StreamHistoryDataSource(repository)
        }
    }
}
