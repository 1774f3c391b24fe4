/*
 * Pages the viewers of one broadcast from StreamHistoryRepository for PaginationDataSource. The
 * first load has no key. Follow-up loads use the nextPage key of the prior page. Every load is
 * tied to the broadcastId that the Factory held when it built the source.
 */
package io.wondrous.sns.streamhistory

import io.reactivex.Single
import io.wondrous.sns.PaginationDataSource
import io.wondrous.sns.data.StreamHistoryRepository
import io.wondrous.sns.data.model.SnsStreamViewersPage
import io.wondrous.sns.data.model.SnsViewer

class StreamViewersDataSource(
        private val repository: StreamHistoryRepository,
        private val broadcastId: String
) : PaginationDataSource<String, SnsViewer, SnsStreamViewersPage>() {

    /**
     * Returns the nullable nextPage token from the page. This token is passed back to loadPage as
     * pageKey.
     */
    override fun extractNextKey(page: SnsStreamViewersPage): String? {
        return page.nextPage
    }

    override fun extractItems(page: SnsStreamViewersPage): List<SnsViewer> {
        return page.list
    }

    override fun loadPage(loadSize: Int, pageKey: String): Single<SnsStreamViewersPage> {
        return repository.getStreamViewers(broadcastId, loadSize, pageKey)
    }

    override fun loadFirstPage(loadSize: Int): Single<SnsStreamViewersPage> {
        return repository.getStreamViewers(broadcastId, loadSize)
    }

    class Factory(
            private val repository: StreamHistoryRepository
    ) : PaginationDataSource.Factory<String, SnsViewer>() {

        /**
         * Assign this before createSource runs. The value is copied into each source when it is
         * built, so later assignments reach only sources created afterward.
         */
        var broadcastId: String = ""

        override fun createSource(): PaginationDataSource<String, SnsViewer, SnsStreamViewersPage> {
            return StreamViewersDataSource(repository, broadcastId)
        }
    }
}
