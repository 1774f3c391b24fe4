/*
 * Declares a Retrofit suspend GET to /api/likes/filteredCounts that returns the raw Response
 * wrapping FilteredLikesCountsGetResponse.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import kotlin.time.Instant
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

public interface LikesFilteredCountsApi {

    /**
     * Retrofit leaves out any query parameter passed as null, and sends each element of
     * filterByOrigin as its own FilterByOrigin parameter.
     */
    @GET("/api/likes/filteredCounts")
    @KotlinxSerializationApi
    public suspend fun getLikesFilteredCounts(
        @Query("CountryCode") countryCode: Int? = null,
        @Query("CreatedOnOrAfter") createdOnOrAfter: Instant? = null,
        @Query("CreatedBefore") createdBefore: Instant? = null,
        @Query("FilterByOrigin") filterByOrigin: List<Int>? = null,
    ): Response<FilteredLikesCountsGetResponse>

}
