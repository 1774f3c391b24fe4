/*
 * Reads and writes the user's notification settings on one path: GET filters by optional query
 * values, and PUT sends a settings body, optionally scoped by two query values. Each returns a
 * Retrofit Response, so a non-2xx status does not throw and callers must check it.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.account._enum.CommunicationType
import com.e2p.network._openapigen.account._enum.DeliveryType
import com.e2p.network._openapigen.account._enum.NotificationSettingType
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface UsernotificationsettingsApi {

    /**
     * Any argument left null is dropped from the query string, so a call with no arguments sends
     * the bare path.
     */
    @GET("/api/usernotificationsettings")
    @KotlinxSerializationApi
    suspend fun getUsernotificationsettings(
        @Query("CommunicationType")
        communicationType: CommunicationType? = null,
        @Query("DeliveryType")
        deliveryType: DeliveryType? = null,
        @Query("IncludeInAppNotifications")
        includeInAppNotifications: Boolean? = null,
        @Query("IncludeSurveyNotifications")
        includeSurveyNotifications: Boolean? = null,
        @Query("MaxResults")
        maxResults: Int? = null,
    ): Response<UserNotificationSettingsGetResponse>

    /**
     * The body is required, while either query value may be omitted.
     */
    @PUT("/api/usernotificationsettings")
    @KotlinxSerializationApi
    suspend fun putUsernotificationsettings(
        @Query("NotificationSettingType")
        notificationSettingType: NotificationSettingType? = null,
        @Query("CommunicationType")
        communicationType: CommunicationType? = null,
        @Body
        request: UserNotificationSettingsPutRequest,
    ): Response<Unit>
}
