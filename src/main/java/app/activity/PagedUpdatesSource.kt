package app.activity

import com.e2p.network._openapigen.evvetra._api.PagedUpdates

import retrofit2.Response

interface PagedUpdatesSource {
    /**
     * Returns one page of updates, addressed by index and size, wrapped in Response.
     */
    suspend fun loadPage(pageIndex: Int, pageSize: Int): Response<PagedUpdates>
}
