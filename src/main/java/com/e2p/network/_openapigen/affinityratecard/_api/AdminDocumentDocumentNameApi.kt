/*
 * Fetches one DocumentItem by name; Retrofit puts documentName into the {documentName} path
 * segment and URL-encodes it, since encoded is not set.
 */
package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface AdminDocumentDocumentNameApi {
  @KotlinxSerializationApi
  @GET("/admin/Document/{documentName}")
  suspend fun getAdminDocumentDocumentName(@Path("documentName") documentName: String): Response<DocumentItem>
}
