/*
 * Retrofit declarations for registering a device's push token, changing that device's push status,
 * and reporting push events. Each call returns a Completable, so callers learn only success or
 * failure and no response body is read.
 */
package io.wondrous.sns.api.tmg.notifications

import io.wondrous.sns.api.tmg.notifications.request.TmgPushEventBody
import io.wondrous.sns.api.tmg.notifications.request.TmgPushTokenRequest
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface TmgNotificationsApi {

    /**
     * PUT and PATCH share one path and one body type, so the two differ only in HTTP method;
     * deviceId is substituted into the last path segment.
     */
    @PUT("notifications/subscriptions/me/push/{deviceId}")
    fun registerPushToken(@Path("deviceId") deviceId: String, @Body tokenRequest: TmgPushTokenRequest): Completable

    @PATCH("notifications/subscriptions/me/push/{deviceId}")
    fun updateDevicePushStatus(@Path("deviceId") deviceId: String, @Body tokenRequest: TmgPushTokenRequest): Completable

    @POST("notifications/{eventType}/push")
    fun trackPushEvent(@Path("eventType") eventType: String, @Body pushData: TmgPushEventBody): Completable
}
