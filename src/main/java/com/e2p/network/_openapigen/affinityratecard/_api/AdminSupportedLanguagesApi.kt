/*
 * Declares a GET for the admin supported languages path, decoding the reply as a plain JSON array
 * of strings.
 */
package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET



interface AdminSupportedLanguagesApi {
    @KotlinxSerializationApi
    @GET("/admin/SupportedLanguages")
    suspend fun getAdminSupportedLanguages(): Response<List<String>>
}
