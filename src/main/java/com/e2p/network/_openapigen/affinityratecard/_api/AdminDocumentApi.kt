/*
 * Reads and writes the /admin/Document resource: the GET returns a string map, and the POST sends
 * an UpdateDocumentRequest as the request body.
 */
package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AdminDocumentApi {
  @KotlinxSerializationApi
  @GET("/admin/Document")
  suspend fun getAdminDocument(): Response<Map<String, String>>

  /**
   * The declared body type is Unit, so callers learn the outcome from the Response status alone.
   */
  @KotlinxSerializationApi
  @POST("/admin/Document")
  suspend fun postAdminDocument(@Body request: UpdateDocumentRequest): Response<Unit>
}
