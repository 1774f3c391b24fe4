package com.e2p.network._openapigen.documentstore._api

import com.e2p.network._openapigen.documentstore._enum.DocumentType
import com.e2p.network._openapigen.documentstore._enum.MatchContractsDomainPlatformCodes
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import http.Get
import http.Query
import response.ApiResponse

interface DocumentsHistoryApi {
    @KotlinxSerializationApi
    @Get("/documents/history")
    suspend fun getDocumentsHistory(
        @Query("DocumentType") documentType: DocumentType? = null,
        @Query("PlatformId") platformId: MatchContractsDomainPlatformCodes? = null,
        @Query("Name") name: String? = null,
        @Query("MaxResults") maxResults: Int? = null
    ): ApiResponse<DocumentsHistoryCollectionResponse>
}
