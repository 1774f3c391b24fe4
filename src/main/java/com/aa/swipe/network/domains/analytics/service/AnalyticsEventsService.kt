/*
 * Sends analytics events through three generated Retrofit APIs and returns each result as an
 * ApiResponse. Every public method maps its input to the generated API model and runs the call
 * inside executeCall(true) from BaseRetrofitService. The user activity API is handed to the base
 * class and reached through getApi(). The other two APIs are held as Providers and resolved with
 * get() inside each call block.
 */
package com.aa.swipe.network.domains.analytics.service

import com.aa.swipe.network.domains.analytics.dto.InterstitialEventDto
import com.aa.swipe.network.domains.analytics.dto.InterstitialEventName
import com.aa.swipe.network.domains.analytics.dto.InterstitialEventType
import com.aa.swipe.network.domains.analytics.dto.NotificationEventsPostRequestItem
import com.aa.swipe.network.domains.analytics.dto.UserActivityEventsPostRequestItem
import analytics.mapping.mapInterstitialEvent
import analytics.mapping.mapNotificationEvent
import analytics.mapping.mapTrackApplicationEventResponse
import analytics.mapping.mapUserActivityEvent
import com.aa.swipe.network.domains.analytics.model.TrackApplicationEventV2PostResponse
import com.aa.swipe.network.retrofit.BaseRetrofitService
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.mapResult
import com.e2p.network._openapigen.clickeventtracking._api.UseractivityeventsApi
import com.e2p.network._openapigen.infrastructure._api.InterstitialeventsApi
import com.e2p.network._openapigen.marketing._api.ApplicationeventtrackingApi
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response
import java.util.Date
import javax.inject.Provider

class AnalyticsEventsService(
    userActivityEventsApi: Provider<UseractivityeventsApi>,
    private val applicationEventTrackingApi: Provider<ApplicationeventtrackingApi>,
    private val interstitialEventsApi: Provider<InterstitialeventsApi>,
) : BaseRetrofitService<UseractivityeventsApi>(userActivityEventsApi) {
    suspend fun trackApplicationEvent(request: NotificationEventsPostRequestItem): ApiResponse<TrackApplicationEventV2PostResponse> =
        executeCall(true) {
            // The generated response is converted to TrackApplicationEventV2PostResponse by
            // mapTrackApplicationEventResponse through mapResult.
            applicationEventTrackingApi.get().postApplicationeventtracking(request.mapNotificationEvent())
        }.mapResult { it.mapTrackApplicationEventResponse() }

    /**
     * Forwards name.value, so both interstitial entry points post the same DTO shape.
     */
    suspend fun trackInterstitialEvent(
        type: InterstitialEventType,
        name: InterstitialEventName,
    ) = postInterstitialEvent(
        type = type,
        name = name.value
    )

    /**
     * Takes the name as a raw String, so callers can send names outside InterstitialEventName.
     */
    suspend fun postInterstitialEvent(
        type: InterstitialEventType,
        name: String
    ): ApiResponse<Unit> =
        executeCall(true) {
            // Date() is read when the block runs, so the event carries the send time, and the type
            // enum is sent as its value.
            val response = interstitialEventsApi.get().postInterstitialevents(
                InterstitialEventDto(
                    name = name,
                    date = Date(),
                    type = type.value
                ).mapInterstitialEvent()
            )
            // The response is returned unconverted, unlike in postUserActivityEvents.
            response
        }

    // Drops the body but keeps the success or error state and the raw response.
    private fun <T> Response<T>.convertToVoidResponse(): Response<Void> {
        return if (this.isSuccessful) {
            Response.success(null, this.raw())
        } else {
            // Response.error needs a non-null body and an unsuccessful raw response, so an empty
            // body stands in for a missing error body, and this branch only runs when the response
            // failed.
            Response.error(
                this.errorBody() ?: "".toResponseBody(),
                this.raw()
            )
        }
    }

    /**
     * Each item is mapped separately and the whole list goes out in one call, even when it is
     * empty.
     */
    suspend fun postUserActivityEvents(request: List<UserActivityEventsPostRequestItem>): ApiResponse<Void> =
        executeCall(true) {
            // The generated API's body type is dropped, so the result stays ApiResponse<Void>.
            getApi().postUseractivityevents(request.map { it.mapUserActivityEvent() }).convertToVoidResponse()
        }
}
