/*
 * Declares Retrofit GET endpoints for broadcast history, each returning an RxJava Single of a
 * Gson-mapped response. The history list gives broadcast ids. Passing one as broadcastId fetches
 * that broadcast's top gifters, viewers or new fans, and every page carries a metadata cursor.
 */
package io.wondrous.sns.api.tmg.streamhistory

import io.wondrous.sns.api.tmg.streamhistory.response.TmgStreamHistoryResponse
import io.wondrous.sns.api.tmg.streamhistory.response.TmgStreamNewFansResponse
import io.wondrous.sns.api.tmg.streamhistory.response.TmgStreamTopGiftersResponse
import io.wondrous.sns.api.tmg.streamhistory.response.TmgStreamViewersResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TmgStreamHistoryApi {

    /**
     * Paging: pass a null cursor for the first page, since Retrofit leaves out null query values.
     * After that, pass the previous page's metadata.nextCursor.
     */
    @GET("/broadcast-history/history")
    fun getStreamHistory(@Query("limit") limit: Int, @Query("cursor") cursor: String?): Single<TmgStreamHistoryResponse>

    /**
     * The leading slash makes Retrofit resolve the path from the host root, so any path in the
     * base URL is dropped.
     */
    @GET("/broadcast-history/history/{broadcastId}/top-gifters")
    fun getStreamTopGifters(@Path("broadcastId") broadcastId: String, @Query("limit") limit: Int, @Query("cursor") cursor: String?):
            Single<TmgStreamTopGiftersResponse>

    @GET("/broadcast-history/history/{broadcastId}/viewers")
    fun getStreamViewers(@Path("broadcastId") broadcastId: String, @Query("limit") limit: Int, @Query("cursor") cursor: String?):
            Single<TmgStreamViewersResponse>

    @GET("/broadcast-history/history/{broadcastId}/new-fans")
    fun getStreamNewFans(@Path("broadcastId") broadcastId: String, @Query("limit") limit: Int, @Query("cursor") cursor: String?):
            Single<TmgStreamNewFansResponse>
}
