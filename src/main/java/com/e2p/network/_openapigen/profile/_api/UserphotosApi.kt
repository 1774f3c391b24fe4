/*
 * Reads and batch-patches user photos. Both calls send the Accept-Version: 2 header and decode the
 * same V2 collection type, so a patch hands back the resulting photo collection instead of an
 * empty body.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.Query

interface UserphotosApi {

    @GET("/api/userphotos")
    @Headers("Accept-Version: 2")
    @KotlinxSerializationApi
    suspend fun getUserphotos(
        @Query("UserId") userId: kotlin.collections.List<kotlin.String>? = null,
        @Query("Primary") primary: kotlin.Boolean? = null,
        @Query("Id") id: kotlin.String? = null,
        @Query("IncludeCaptions") includeCaptions: kotlin.Boolean? = null,
        @Query("IncludePending") includePending: kotlin.Boolean? = null,
        @Query("MaxResults") maxResults: kotlin.Int? = null,
        ): Response<UserPhotosV2CollectionResponse>


    @PATCH("/api/userphotos")
    @Headers("Accept-Version: 2")
    @KotlinxSerializationApi
    suspend fun patchUserphotos(
        @Body operations: kotlin.collections.List<OperationOfUserPhotosV2GetResponse>? = null,
        ): Response<UserPhotosV2CollectionResponse>

}
