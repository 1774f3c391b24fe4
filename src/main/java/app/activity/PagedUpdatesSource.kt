package app.activity

import com.e2p.network._openapigen.evvetra._api.PagedUpdates

import nv.w_2

interface PagedUpdatesSource {
    /**
     * Returns one page of updates, addressed by index and size, wrapped in w_2.
     */
    suspend fun loadPage(pageIndex: Int, pageSize: Int): w_2<PagedUpdates>
}
