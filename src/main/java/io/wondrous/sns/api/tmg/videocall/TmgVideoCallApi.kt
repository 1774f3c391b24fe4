/*
 * Declares the Retrofit endpoints for video calls. They cover call settings and opt-out, a gift
 * catalog with gift sending, reporting, and a call lifecycle keyed by channel name. Calls that
 * return data emit the parsed body through Single. Calls whose outcome is only success or failure
 * return Completable. startCall creates a call, while getCall, updateCall, joinCall and leaveCall
 * address one by its channelName path segment.
 */
package io.wondrous.sns.api.tmg.videocall

import io.wondrous.sns.api.tmg.economy.model.LiveGift
import io.wondrous.sns.api.tmg.economy.response.ListGiftsResponse
import io.wondrous.sns.api.tmg.economy.response.SendGiftResponse
import io.wondrous.sns.api.tmg.videocall.request.IncomingVideoCallRequest
import io.wondrous.sns.api.tmg.videocall.request.ReportRequest
import io.wondrous.sns.api.tmg.videocall.request.SendVideoCallGiftRequest
import io.wondrous.sns.api.tmg.videocall.request.StartCallRequest
import io.wondrous.sns.api.tmg.videocall.request.VideoCallOptOutRequest
import io.wondrous.sns.api.tmg.videocall.request.VideoCallSettingsRequest
import io.wondrous.sns.api.tmg.videocall.response.TmgVideoCallData
import io.wondrous.sns.api.tmg.videocall.response.TmgVideoCallSettingsResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TmgVideoCallApi {

    /**
     * With a leading slash, Retrofit resolves this path from the host root and drops any path in
     * the base URL. Paths without one resolve under the base URL.
     */
    @GET("/video-call/settings")
    fun getVideoCallSettings(): Single<TmgVideoCallSettingsResponse>

    @PUT("/video-call/settings")
    fun setVideoCallSettings(@Body params: VideoCallSettingsRequest): Completable

    @PUT("/video-call/settings/opt-out")
    fun optOut(@Body params: VideoCallOptOutRequest): Completable

    /**
     * Retrofit omits a query parameter whose value is null, so a null sort or cursor sends
     * nothing.
     */
    @GET("video-call/gifts/catalog")
    fun getGifts(@Query("sort") sort: String?, @Query("cursor") cursor: String?): Single<ListGiftsResponse>

    @GET("video-call/gifts/catalog/{productId}")
    fun getGift(@Path("productId") productId: String): Single<LiveGift>

    /**
     * The transaction id goes into the URL path, and the gift details go in the body.
     */
    @PUT("video-call/orders/gifts/{transaction_id}")
    fun sendGift(@Path("transaction_id") transactionId: String, @Body params: SendVideoCallGiftRequest): Single<SendGiftResponse>

    @GET("video-call/call/{channelName}")
    fun getCall(@Path("channelName") channelName: String): Single<TmgVideoCallData>

    /**
     * The trailing slash stays in the URL, so the request targets video-call/call/ under the base
     * URL.
     */
    @POST("video-call/call/")
    fun startCall(@Body request: StartCallRequest): Single<TmgVideoCallData>

    @PATCH("/video-call/call/{channelName}")
    fun updateCall(@Path("channelName") channelName: String, @Body params: IncomingVideoCallRequest): Single<TmgVideoCallData>

    /**
     * Join and leave share the same /me resource, using PUT and DELETE, and both complete without
     * a body.
     */
    @PUT("/video-call/session/{channelName}/me")
    fun joinCall(@Path("channelName") channelName: String): Completable

    /**
     * When reason is null, it is left out of the query.
     */
    @DELETE("/video-call/session/{channelName}/me")
    fun leaveCall(@Path("channelName") channelName: String, @Query("reason") reason: String?): Completable

    /**
     * The report is sent as a POST body, and success is signalled only by completion.
     */
    @POST("video-call/report")
    fun report(@Body reportRequest: ReportRequest) : Completable
}
