/*
 * Retrofit calls that read one social profile by id with GET and change it with PATCH.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

interface SeeksocialprofilesIdApi {

    @KotlinxSerializationApi
    @GET("/api/seeksocialprofiles/{id}")
    suspend fun getSeeksocialprofilesId(@Path("id") id: String, @Query("distanceUnit") distanceUnit: Int? = null): Response<SeekSocialProfilesGetResponse>

    @KotlinxSerializationApi
    @PATCH("/api/seeksocialprofiles/{id}")
    suspend fun patchSeeksocialprofilesId(@Path("id") id: String, @Body operations: List<OperationOfSeekSocialProfilesGetResponse>? = null): Response<Unit>

}
