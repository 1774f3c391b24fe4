/*
 * Reads and records legal consents on /consents via Retrofit suspend calls. GET passes user,
 * document type and limit as query parameters, omitting any left null; POST sends its request
 * object as the body and expects no reply content.
 */
package com.e2p.network._openapigen.datecheckin._api

import com.e2p.network._openapigen.datecheckin._enum.DateCheckinLegalDocumentType
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

public interface ConsentsApi {
    @KotlinxSerializationApi
    @GET("/consents")
    public suspend fun getConsents(
        @Query("UserId") userId: String? = null,
        @Query("DocumentType") documentType: DateCheckinLegalDocumentType? = null,
        @Query("MaxResults") maxResults: Int? = null,
    ): Response<DateCheckinLegalConsentsGetResponse>?

    @KotlinxSerializationApi
    @POST("/consents")
    public suspend fun postConsents(
        @Body request: DateCheckinLegalConsentsPostRequest,
    ): Response<Unit>?
}
