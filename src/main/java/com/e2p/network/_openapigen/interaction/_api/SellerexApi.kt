package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.interaction._enum.PaginationType
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

public interface SellerexApi {
    @POST("/api/sellerex")
    @KotlinxSerializationApi
    public suspend fun postSellerex(@Body request: SelleRexPostRequest): Response<Unit>

    /**
     * Every filter defaults to null, so callers pass only the ones they need; getSellerex()
     * with no arguments is a valid call.
     */
    @GET("/api/sellerex")
    @KotlinxSerializationApi
    public suspend fun getSellerex(
        @Query("Cursor") cursor: String? = null,
        @Query("UserIds") userIds: List<String>? = null,
        @Query("PageIndex") pageIndex: Int? = null,
        @Query("PageSize") pageSize: Int? = null,
        @Query("PageOffset") pageOffset: Int? = null,
        @Query("PaginationType") paginationType: PaginationType? = null,
        @Query("MaxResults") maxResults: Int? = null,
    ): Response<SelleRexPagedCollectionResponseOfSelleRexGetResponseItem>

    /**
     * userId is optional here, unlike deleteSellerexId, where the id is required.
     */
    @DELETE("/api/sellerex")
    @KotlinxSerializationApi
    public suspend fun deleteSellerex(@Query("UserId") userId: String? = null): Response<Unit>
}
