/*
 * Reads and writes notification settings on the oneclickEmail path. Both calls take an optional
 * CrmToken query value and return a Retrofit Response, so HTTP errors arrive as status codes
 * rather than exceptions.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface UsernotificationsettingsOneclickEmailApi {

    @GET("/api/usernotificationsettings/oneclickEmail")
    @KotlinxSerializationApi
    suspend fun getUsernotificationsettingsOneclickEmail(
        @Query("CrmToken")
        crmToken: String? = null,
        @Query("MaxResults")
        maxResults: Int? = null,
    ): Response<UserNotificationSettingsOneclickEmailGetResponse>

    /**
     * With crmToken null, the query value is left out but the body is still sent.
     */
    @PUT("/api/usernotificationsettings/oneclickEmail")
    @KotlinxSerializationApi
    suspend fun putUsernotificationsettingsOneclickEmail(
        @Query("CrmToken")
        crmToken: String? = null,
        @Body
        request: UserNotificationSettingsOneclickEmailPutRequest,
    ): Response<Unit>
}
