/*
 * Feeds date-night dates to the cached paging base class from NextDateRepository. The first page
 * is requested without a key. Each page's nextPage value becomes the String key for the following
 * loadPage call, and each page's list supplies the items.
 */
package io.wondrous.sns.nextdate.datenight

import io.wondrous.sns.CachedPaginationDataSource
import io.wondrous.sns.PagesCache
import io.wondrous.sns.data.NextDateRepository
import io.wondrous.sns.data.model.SnsDateNightData
import io.wondrous.sns.data.model.SnsDateNightDatesPage
import io.reactivex.Single

class DateNightDataSource(
    private val repository: NextDateRepository,
    cache: PagesCache<String, SnsDateNightData>
) : CachedPaginationDataSource<String, SnsDateNightData, SnsDateNightDatesPage>(cache) {

    class Factory(
        private val repository: NextDateRepository
    ) : CachedPaginationDataSource.Factory<String, SnsDateNightData>() {

        /**
         * The base factory hands in the cache, and every source it builds shares this factory's
         * repository.
         */
        override fun createSource(cache: PagesCache<String, SnsDateNightData>) =
            DateNightDataSource(repository, cache)
    }

    /**
     * Returned to the base class as the key of the page after this one.
     */
    public override fun extractNextKey(page: SnsDateNightDatesPage): String? = page.nextPage

    public override fun extractItems(page: SnsDateNightDatesPage): List<SnsDateNightData> = page.list

    public override fun loadPage(loadSize: Int, pageKey: String): Single<SnsDateNightDatesPage> {
        return repository.getDateNightDates(loadSize, pageKey)
    }

    public override fun loadFirstPage(loadSize: Int): Single<SnsDateNightDatesPage> {
        return repository.getDateNightDates(loadSize)
    }
}
