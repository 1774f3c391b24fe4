/*
 * Implements TmgVideoCallApi by forwarding each call to a delegate TmgVideoCallApi, and adds
 * behaviour only in sendGift. Every other method passes its arguments through unchanged and
 * returns the delegate's Single or Completable as it is, so that method's results and errors reach
 * the caller untouched. In sendGift, a failure from the delegate goes through the
 * TmgErrorConverter before the caller sees it. Nothing is cached between calls, and the only state
 * is the two constructor references.
 */
package io.wondrous.sns.api.tmg.videocall.internal

import io.wondrous.sns.api.tmg.economy.model.LiveGift
import io.wondrous.sns.api.tmg.economy.response.ListGiftsResponse
import io.wondrous.sns.api.tmg.economy.response.SendGiftResponse
import io.wondrous.sns.api.tmg.exception.giftorders.TmgErrorConverter
import io.wondrous.sns.api.tmg.videocall.TmgVideoCallApi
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

/**
 * This class wraps the [TmgVideoCallApi] so that errors from [sendGift]
 * are transformed by the [TmgErrorConverter]
 */
class TmgVideoCallWrapperApi(private val delegate: TmgVideoCallApi, private val errorConverter: TmgErrorConverter) : TmgVideoCallApi {

    @POST("video-call/call/")
    override fun startCall(@Body request: StartCallRequest): Single<TmgVideoCallData> {
        return delegate.startCall(request)
    }

    /**
     * Under Retrofit's URL rules, a path with a leading slash resolves from the host root rather
     * than being appended to the base URL's path, which makes it differ from the slash-less paths
     * such as startCall's.
     */
    @DELETE("/video-call/session/{channelName}/me")
    override fun leaveCall(@Path("channelName") channelName: String, @Query("reason") reason: String?): Completable {
        return delegate.leaveCall(channelName, reason)
    }

    @PATCH("/video-call/call/{channelName}")
    override fun updateCall(@Path("channelName") channelName: String, @Body params: IncomingVideoCallRequest): Single<TmgVideoCallData> {
        return delegate.updateCall(channelName, params)
    }

    @GET("/video-call/settings")
    override fun getVideoCallSettings(): Single<TmgVideoCallSettingsResponse> {
        return delegate.getVideoCallSettings()
    }

    @PUT("/video-call/settings")
    override fun setVideoCallSettings(@Body params: VideoCallSettingsRequest): Completable {
        return delegate.setVideoCallSettings(params)
    }

    @PUT("/video-call/settings/opt-out")
    override fun optOut(@Body params: VideoCallOptOutRequest): Completable {
        return delegate.optOut(params)
    }

    @POST("video-call/report")
    override fun report(@Body reportRequest: ReportRequest): Completable {
        return delegate.report(reportRequest)
    }

    @GET("video-call/call/{channelName}")
    override fun getCall(@Path("channelName") channelName: String): Single<TmgVideoCallData> {
        return delegate.getCall(channelName)
    }

    @PUT("/video-call/session/{channelName}/me")
    override fun joinCall(@Path("channelName") channelName: String): Completable {
        return delegate.joinCall(channelName)
    }

    /**
     * Unlike the other overrides, this method carries no HTTP annotations, and the request itself
     * is built entirely by delegate.sendGift.
     */
    override fun sendGift(transactionId: String, params: SendVideoCallGiftRequest): Single<SendGiftResponse> {
        // Any error emitted by the delegate's Single is passed to the converter's resume function,
        // and the Single that function returns replaces the failed one, while a successful
        // response passes through unchanged.
        return delegate.sendGift(transactionId, params)
            .onErrorResumeNext(errorConverter.resumeSingle())
    }

    @GET("video-call/gifts/catalog")
    override fun getGifts(@Query("sort") sort: String?, @Query("cursor") cursor: String?): Single<ListGiftsResponse> {
        return delegate.getGifts(sort, cursor)
    }

    @GET("video-call/gifts/catalog/{productId}")
    override fun getGift(@Path("productId") productId: String): Single<LiveGift> {
        return delegate.getGift(productId)
    }

}
