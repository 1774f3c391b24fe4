/*
 * Declares a GET for the admin documentation path whose result is typed as Unit, so only the
 * status and headers reach the caller.
 */
package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET



interface AdminDocumentationApi {
    @KotlinxSerializationApi
    @GET("/admin/Documentation")
    suspend fun getAdminDocumentation(): Response<Unit>
}
