/*
 * Declares a Retrofit POST that reports a post. The post id goes in the path, and reasonId is a
 * required query parameter. Nothing is sent in the body and no response body is read.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface V2ApiRacPostPostIdApi {

    /**
     * POST /services/evvetra/v2/api/Rac/post/{postId}
     */
    @KotlinxSerializationApi
    @POST("/services/evvetra/v2/api/Rac/post/{postId}")
    suspend fun postV2ApiRacPostPostId(
        @Path("postId") postId: Long,
        @Query("reasonId") reasonId: Int,
    ): Response<Unit>
}
