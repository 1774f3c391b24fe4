/*
 * Declares a Retrofit endpoint that POSTs a profiles request body to /api/getfullpublicprofiles
 * and suspends until the response arrives.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST



public interface GetfullpublicprofilesApi {
    /**
     * Returning Response means non-2xx statuses come back as values, not exceptions.
     */
    @KotlinxSerializationApi
    @POST("/api/getfullpublicprofiles")
    public suspend fun postGetfullpublicprofiles(
        @Body
        request: GetFullPublicProfilesGetRequest,
    ): Response<GetFullPublicProfilesGetResponse>?
}
