/*
 * Declares a Retrofit suspend GET to /admin/AbTest returning a string-to-string map, wrapped in
 * Response so HTTP error codes come back as status rather than an exception.
 */
package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface AdminAbTestApi {
  @KotlinxSerializationApi
  @GET("/admin/AbTest")
  suspend fun getAdminAbTest(): Response<Map<String, String>>
}
