/*
 * Forwards each page request for activity updates straight to the generated Retrofit API, passing
 * index and size through unchanged and returning its raw Response.
 */
package app.activity

import com.e2p.network._openapigen.evvetra._api.PagedUpdates
import com.e2p.network._openapigen.evvetra._api.V1ApiActivityUpdatesApi

import retrofit2.Response

class PagedUpdatesSourceImpl(private val activityUpdatesApi: V1ApiActivityUpdatesApi) : PagedUpdatesSource {
    override suspend fun loadPage(pageIndex: Int, pageSize: Int): Response<PagedUpdates> = activityUpdatesApi.getV1ApiActivityUpdates(
        pageIndex = pageIndex,
        pageSize = pageSize,
    )
}
