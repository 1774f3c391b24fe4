/*
 * Retrofit suspend call that posts a MemberComplaintsPostRequest as JSON; the Unit type means only
 * the response status and headers matter.
 */
package com.e2p.network._openapigen.support._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface MembercomplaintsApi {
    @KotlinxSerializationApi
    @POST("/api/membercomplaints")
    suspend fun postMembercomplaints(@Body request: MemberComplaintsPostRequest): Response<Unit>?
}
