/*
 * Declares a Retrofit POST that submits a SearchProfilePostRequest. Because it returns
 * Response<Unit>, any response body is discarded and only the status is meaningful.
 */
package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST



interface SearchSearchprofileApi {

    @KotlinxSerializationApi
    @POST("/api/search/searchprofile")
    suspend fun postSearchSearchprofile(
        @Body request: SearchProfilePostRequest,
    ): Response<Unit>
}
