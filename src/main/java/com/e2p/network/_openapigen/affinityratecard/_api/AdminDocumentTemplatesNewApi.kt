/*
 * Declares a Retrofit endpoint that fetches a new document template as a DocumentItem, narrowed by
 * optional metadata type, site code and document name query parameters.
 */
package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.affinityratecard._enum.MetadataType
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query



/**
 * Retrofit leaves any null argument out of the query string, so a call with no arguments requests
 * the bare path.
 */
interface AdminDocumentTemplatesNewApi {
    /**
     * @param metadataType (optional)
     * @param siteCode (optional)
     * @param documentName (optional)
     */
    @KotlinxSerializationApi
    @GET("/admin/Document/templates/new")
    suspend fun getAdminDocumentTemplatesNew(
        @Query("metadataType") metadataType: MetadataType? = null,
        @Query("siteCode") siteCode: Int? = null,
        @Query("documentName") documentName: String? = null
    ): Response<DocumentItem>
}
