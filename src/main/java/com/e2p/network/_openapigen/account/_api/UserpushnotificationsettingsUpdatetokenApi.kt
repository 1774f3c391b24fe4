/*
 * Single suspend POST that sends a push-token request body to the updatetoken path. Because the
 * body type is Unit, callers see only the status and headers.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface UserpushnotificationsettingsUpdatetokenApi {

    @POST("/api/userpushnotificationsettings/updatetoken")
    @KotlinxSerializationApi
    suspend fun postUserpushnotificationsettingsUpdatetoken(
        @Body
        request: UserPushNotificationTokenPostRequest,
    ): Response<Unit>
}
