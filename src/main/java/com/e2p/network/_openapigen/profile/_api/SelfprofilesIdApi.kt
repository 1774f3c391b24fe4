/*
 * Retrofit endpoints for one self profile addressed by id: GET reads it, PATCH applies a list of
 * operations to it.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.eepresentation._enum.HeightUnit
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

interface SelfprofilesIdApi {
    /**
     * The id is substituted into the path and URL-encoded; the query key here is spelled
     * heightUnit in lower camel case.
     */
    @KotlinxSerializationApi
    @GET("/api/selfprofiles/{id}")
    suspend fun getSelfprofilesId(
        @Path("id") id: String,
        @Query("heightUnit") heightUnit: HeightUnit? = null,
    ): Response<SelfProfilesGetResponse>

    /**
     * Response<Unit> carries no readable payload, so success is judged from the status code alone.
     */
    @KotlinxSerializationApi
    @PATCH("/api/selfprofiles/{id}")
    suspend fun patchSelfprofilesId(
        @Path("id") id: String,
        @Body operations: List<OperationOfSelfProfilesGetResponse>? = null,
    ): Response<Unit>
}
