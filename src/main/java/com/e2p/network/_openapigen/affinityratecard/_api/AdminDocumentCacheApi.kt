/*
 * Declares a Retrofit suspend DELETE to /admin/Document/cache with a Unit body type, so the
 * outcome is read from the Response status.
 */
package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.DELETE

interface AdminDocumentCacheApi {
  @KotlinxSerializationApi
  @DELETE("/admin/Document/cache")
  suspend fun deleteAdminDocumentCache(): Response<Unit>
}
