/*
 * Declares the Retrofit call that POSTs a lookup request body to /emails/lookup.
 */
package com.e2p.network._openapigen.userspii._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

public interface EmailsLookupApi {
    /**
     * A non-2xx status does not throw, so callers must check the returned Response.
     */
    @KotlinxSerializationApi
    @POST("/emails/lookup")
    public suspend fun postEmailsLookup(
        @Body
        request: EmailsLookUpPostRequest,
    ): Response<EmailsLookUpPostResponse>
}
