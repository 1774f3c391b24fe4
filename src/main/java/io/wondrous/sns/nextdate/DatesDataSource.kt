/*
 * Pages dates from NextDateRepository through CachedPaginationDataSource. The first page is
 * requested without a key. Later pages use the string key from the previous page's nextPage, and
 * each page's list supplies the items.
 */
package io.wondrous.sns.nextdate

import io.wondrous.sns.CachedPaginationDataSource
import io.wondrous.sns.PagesCache
import io.wondrous.sns.data.NextDateRepository
import io.wondrous.sns.data.model.SnsDateData
import io.wondrous.sns.data.model.SnsNextDateDatesPage

class DatesDataSource(
    private val repository: NextDateRepository,
    cache: PagesCache<String, SnsDateData>
) : CachedPaginationDataSource<String, SnsDateData, SnsNextDateDatesPage>(cache) {

    override fun loadPage(loadSize: Int, pageKey: String) =
        repository.getDates(loadSize, pageKey)

    override fun loadFirstPage(loadSize: Int) =
        repository.getDates(loadSize)

    override fun extractNextKey(page: SnsNextDateDatesPage) =
        page.nextPage

    override fun extractItems(page: SnsNextDateDatesPage) =
        page.list

    /**
     * Builds each new source from the shared repository and the cache supplied by the base
     * factory.
     */
    class Factory(
        private val repository: NextDateRepository
    ) : CachedPaginationDataSource.Factory<String, SnsDateData>() {

        override fun createSource(cache: PagesCache<String, SnsDateData>): DatesDataSource {
            return DatesDataSource(repository, cache)
        }
    }
}
