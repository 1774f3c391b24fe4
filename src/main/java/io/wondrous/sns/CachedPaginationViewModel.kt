/*
 * Invalidation here first empties the factory's shared page cache, and only then lets the parent
 * class invalidate the paging data.
 */
package io.wondrous.sns

abstract class CachedPaginationViewModel<Data, Factory: CachedPaginationDataSource.Factory<String, Data>>
    : PaginationViewModel<Data, Factory> {

    constructor(sourceFactory: Factory) : super(sourceFactory)

    constructor(sourceFactory: Factory, pageSize: Int) : super(sourceFactory, pageSize)

    override fun invalidate() {
        factory.pagesCache.clear()
        super.invalidate()
    }

}
