/*
 * Retrofit service with one suspend call that sends an HTTP DELETE to /api/userschools/{id},
 * putting the Long argument in the path; the Unit body means callers read only the status from the
 * returned Response.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Path



open interface UserschoolsIdApi {

    @KotlinxSerializationApi
    @DELETE(value = "/api/userschools/{id}")
    suspend fun deleteUserschoolsId(@Path(value = "id") id: Long): Response<Unit>
}
