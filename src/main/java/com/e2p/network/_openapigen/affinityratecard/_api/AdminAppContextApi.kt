/*
 * Declares a Retrofit suspend GET to /admin/AppContext whose body decodes into About, wrapped in
 * Response so the status code stays visible.
 */
package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface AdminAppContextApi {
  @KotlinxSerializationApi
  @GET("/admin/AppContext")
  suspend fun getAdminAppContext(): Response<About>
}
