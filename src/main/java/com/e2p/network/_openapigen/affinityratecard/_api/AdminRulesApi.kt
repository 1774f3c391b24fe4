/*
 * Declares a parameterless GET for the admin rules path, decoding the reply into GetRulesResponse.
 */
package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET



interface AdminRulesApi {
    @KotlinxSerializationApi
    @GET("/admin/Rules")
    suspend fun getAdminRules(): Response<GetRulesResponse>
}
