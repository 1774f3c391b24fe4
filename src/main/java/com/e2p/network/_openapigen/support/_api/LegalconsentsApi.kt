/*
 * Retrofit suspend calls for one legal-consents path: GET reads past consents into
 * LegalConsentTrackingGetResponse, and POST records one from a LegalConsentTrackingPostRequest.
 */
package com.e2p.network._openapigen.support._api

import com.aa.swipe.network.domains.privacy.LegalConsentTrackingGetResponse
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.support._enum.LegalDocumentType
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LegalconsentsApi {
    /**
     * Retrofit adds the DocumentType key once per list entry, and a null argument leaves that
     * query parameter out.
     */
    @KotlinxSerializationApi
    @GET("/api/legalconsents")
    suspend fun getLegalconsents(@Query("DocumentType") documentTypes: List<LegalDocumentType>? = null, @Query("MaxResults") maxResults: Int? = null): Response<LegalConsentTrackingGetResponse>?

    @KotlinxSerializationApi
    @POST("/api/legalconsents")
    suspend fun postLegalconsents(@Body request: LegalConsentTrackingPostRequest): Response<Unit>?
}
