/*
 * Pages live battles from the repository into a paging list, keyed by a string cursor that starts
 * at "0". loadInitial fetches the first page and records its battles. Each loadAfter fetches the
 * page at the previous cursor, drops battles already delivered and passes on the next cursor the
 * server returned. The seen set is shared by all loads of one source. Failures go to reportError
 * and the callback is not called. loadBefore does nothing, so paging only moves forward.
 */
package io.wondrous.sns.feed2

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import io.wondrous.sns.data.BattlesRepository
import io.wondrous.sns.data.model.Page
import io.wondrous.sns.data.model.battles.SnsBattle
import io.wondrous.sns.data.paging.ErrorDataSource
import io.wondrous.sns.data.rx.Result
import javax.inject.Inject
import javax.inject.Singleton

internal class SnsDataSourceLiveFeedBattles(
    private val battlesRepository: BattlesRepository,
    errorCallback: ErrorDataSource.ErrorCallback?
): ErrorDataSource<String, SnsBattle>(errorCallback) {

    // Battles already delivered, used to filter them out of the following pages
    private val seenBattles = HashSet<SnsBattle>()

    /**
     * Clearing after invalidation keeps an invalidated source from holding on to the battles it
     * delivered.
     */
    override fun invalidate() {
        super.invalidate()
        seenBattles.clear()
    }

    override fun loadInitial(params: PageKeyedDataSource.LoadInitialParams<String>, callback: PageKeyedDataSource.LoadInitialCallback<String, SnsBattle>) {
        val result = requestBattles("0", null)
        if (result.isSuccess) {
            // A next cursor of "0" would point back at the first page, so the load stops here and
            // leaves the list without an initial page.
            if (result.data.cursor == "0") {
                reportError(IllegalStateException("ScoredCollection returned score=0 after loadInitial"))
                return
            }

            seenBattles.addAll(result.data.items)
            callback.onResult(result.data.items, null, result.data.cursor)
        } else {
            reportError(result.error)
        }
    }

    override fun loadBefore(params: PageKeyedDataSource.LoadParams<String>, callback: PageKeyedDataSource.LoadCallback<String, SnsBattle>) {
        // not supported
    }

    override fun loadAfter(params: PageKeyedDataSource.LoadParams<String>, callback: PageKeyedDataSource.LoadCallback<String, SnsBattle>) {
        // "0" is reserved for loadInitial, so a later page keyed "0" is rejected before any
        // request is made.
        if (params.key == "0") {
            reportError(IllegalArgumentException("Trying to fetch the initial page from loadAfter()"))
            return
        }

        val result = requestBattles(params.key, null)
        if (result.isSuccess) {
            // Duplicates are judged by SnsBattle's equals and hashCode; for example, if page two
            // returns A, B, C and A came on page one, only B and C are passed on.
            val filtered = result.data.items.filter { !seenBattles.contains(it) }
            seenBattles.addAll(filtered)
            callback.onResult(filtered, result.data.cursor)
        } else {
            reportError(result.error)
        }
    }

    private fun requestBattles(
        cursor: String,
        vararg tags: String?
    ): Result<Page<SnsBattle>> {
        // The null passed by callers becomes a one-element vararg that filterNotNull empties, so
        // no tags are sent. Errors are turned into Result.failure instead of thrown, and
        // blockingFirst holds the loading thread until the first emission.
        return battlesRepository.getActivesBattles(cursor, *tags.filterNotNull().toTypedArray())
            .map { Result.success(it) }
            .onErrorReturn { Result.failure(it) }
            .blockingFirst()
    }

    @Singleton
    class Factory @Inject constructor(
        private val battlesRepository: BattlesRepository
    ) : ErrorDataSource.ErrorDataSourceFactory<String, SnsBattle>() {
        /**
         * Each call builds a new source with an empty seen set, wired to the given error handler.
         */
        override fun createSource(errorHandler: ErrorDataSource.ErrorCallback?): DataSource<String, SnsBattle> {
            return SnsDataSourceLiveFeedBattles(battlesRepository, errorHandler)
        }
    }
}
