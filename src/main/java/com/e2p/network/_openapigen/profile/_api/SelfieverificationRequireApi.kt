/*
 * Retrofit endpoint that POSTs a RequireSelfieVerificationPostRequest to the require route and
 * returns its typed reply.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SelfieverificationRequireApi {
    /**
     * Success must be read from the Response status, since HTTP errors do not throw.
     */
    @KotlinxSerializationApi
    @POST("/api/selfieverification/require")
    suspend fun postSelfieverificationRequire(
        @Body request: RequireSelfieVerificationPostRequest,
    ): Response<RequireSelfieVerificationPostResponse>
}
