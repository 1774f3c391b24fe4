/*
 * Single suspend POST that sends a whole bulk-update request body; success decodes no body, so
 * callers read only the Response status.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface UsernotificationsettingsBulkUpdateApi {

    @POST("/api/usernotificationsettings/bulkUpdate")
    @KotlinxSerializationApi
    suspend fun postUsernotificationsettingsBulkUpdate(
        @Body
        request: UserNotificationSettingsBulkUpdatePostRequest,
    ): Response<Unit>
}
