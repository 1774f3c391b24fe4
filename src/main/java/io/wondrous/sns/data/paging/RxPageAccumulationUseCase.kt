/*
 * Fetches every page from a supplier and joins their items into one list. The first request uses a
 * null cursor. Each page with a non-null cursor leads to a request for the next page with that
 * cursor. The chain ends at the first page with no cursor.
 */
package io.wondrous.sns.data.paging

import io.wondrous.sns.data.common.SnsPagedCollection
import io.reactivex.functions.BiFunction
import io.reactivex.Single

class RxPageAccumulationUseCase<T>(private val pageSupplier: PageSupplier<T>) {

    /**
     * Returns one page; a null cursor on the result marks it as the last page.
     */
    interface PageSupplier<T> {
        fun loadPage(nextCursor: String?): Single<SnsPagedCollection<T>>
    }

    fun loadAllPages(): Single<List<T>> {
        return loadPages()
    }

    // Loads the page at the cursor and, while a next cursor is returned, appends the items of all following pages.
    private fun loadPages(cursor: String? = null): Single<List<T>> {
        return pageSupplier.loadPage(cursor)
                .flatMap { page ->
                    val cursor = page.cursor
                    if (cursor != null) {
                        // Zip keeps page order, e.g. items [a,b] then [c] give [a,b,c]; a failing
                        // page fails the whole result.
                        Single.zip(
                                Single.just(page.items),
                                loadPages(cursor),
                                BiFunction { priorItems, nextItems -> priorItems + nextItems }
                        )
                    } else {
                        Single.just(page.items)
                    }
                }
    }
}
