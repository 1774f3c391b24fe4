/*
 * Fetches the history list for one document name; maxResults is optional, and while it stays null
 * Retrofit leaves the maxResults query parameter out of the URL.
 */
package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AdminDocumentHistoryDocumentNameApi {
  @KotlinxSerializationApi
  @GET("/admin/Document/history/{documentName}")
  suspend fun getAdminDocumentHistoryDocumentName(@Path("documentName") documentName: String, @Query("maxResults") maxResults: Int? = null): Response<List<DocumentHistoryItem>>
}
