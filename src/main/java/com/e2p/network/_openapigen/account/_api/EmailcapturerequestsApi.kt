/*
 * Retrofit suspend call that posts an email capture request; Response<Unit> means callers read
 * only the status code and headers, not a body.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

public interface EmailcapturerequestsApi {
    @KotlinxSerializationApi
    @POST("/api/emailcapturerequests")
    public suspend fun postEmailcapturerequests(
        @Body
        request: EmailCaptureRequestsPostRequest,
    ): Response<Unit>
}
