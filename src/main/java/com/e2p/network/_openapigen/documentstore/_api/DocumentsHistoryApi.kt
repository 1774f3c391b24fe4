/*
 * Declares a Retrofit suspend call that GETs /documents/history, where each filter left null is
 * omitted from the query string. It returns the raw Response wrapping a
 * DocumentsHistoryCollectionResponse, so callers can check the HTTP status before reading the
 * body.
 */
package com.e2p.network._openapigen.documentstore._api

import com.e2p.network._openapigen.documentstore._enum.DocumentType
import com.e2p.network._openapigen.documentstore._enum.MatchContractsDomainPlatformCodes
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.Response

interface DocumentsHistoryApi {
    @KotlinxSerializationApi
    @GET("/documents/history")
    suspend fun getDocumentsHistory(
        @Query("DocumentType") documentType: DocumentType? = null,
        @Query("PlatformId") platformId: MatchContractsDomainPlatformCodes? = null,
        @Query("Name") name: String? = null,
        @Query("MaxResults") maxResults: Int? = null
    ): Response<DocumentsHistoryCollectionResponse>
}
