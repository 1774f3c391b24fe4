/*
 * Passes Spotlight paging arguments unchanged, nulls included, to SpotlightSearchRepository and
 * returns its ApiResponse as is, with no caching or mapping.
 */
package app.spotlight

import com.aa.swipe.network.domains.spotlight.model.SpotlightResponse
import com.aa.swipe.network.domains.spotlight.service.SpotlightSearchRepository
import com.aa.swipe.network.retrofit.ApiResponse

/** Fetches Spotlight results through [SpotlightSearchRepository]. */
class SpotlightRepository(private val spotlightService: SpotlightSearchRepository) {

    /**
     * Suspends until the service call completes.
     */
    suspend fun fetchSpotlight(
        pageIndex: Int?,
        pageSize: Int?,
        pageOffset: Int?,
        maxResults: Int?,
    ): ApiResponse<SpotlightResponse> =
        spotlightService.fetchSpotlight(pageIndex, pageSize, pageOffset, maxResults)
}
