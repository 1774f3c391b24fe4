package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Operations for /api/profileviews.
 */
public interface ProfileviewsApi {
    /**
     * Lists profile views.
     *
     * @param maxResults Optional cap for number of results.
     */
    @KotlinxSerializationApi
    @GET(value = "/api/profileviews")
    public suspend fun getProfileviews(@Query(value = "MaxResults") maxResults: Int? = null):
        Response<ProfileViewsGetResponse>

    /**
     * Marks a profile as viewed.
     */
    @KotlinxSerializationApi
    @POST(value = "/api/profileviews")
    public suspend fun postProfileviews(@Body request: ProfileViewsPostRequest): Response<Unit>

    /**
     * Deletes profile views, optionally restricted to a specific userId.
     *
     * @param userId Optional target user id.
     */
    @KotlinxSerializationApi
    @DELETE(value = "/api/profileviews")
    public suspend fun deleteProfileviews(@Query(value = "UserId") userId: String? = null): Response<Unit>
}
