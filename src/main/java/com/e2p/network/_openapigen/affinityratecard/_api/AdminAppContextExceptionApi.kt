/*
 * Declares a Retrofit suspend GET to /admin/AppContext/exception that returns the body as a String
 * inside a Response.
 */
package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface AdminAppContextExceptionApi {
  @KotlinxSerializationApi
  @GET("/admin/AppContext/exception")
  suspend fun getAdminAppContextException(): Response<String>
}
