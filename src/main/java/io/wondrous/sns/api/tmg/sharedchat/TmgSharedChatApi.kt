/*
 * Retrofit endpoints for shared chat: the paged inbox and request lists, sending messages, marking
 * read, suggestions and muting. Reads emit a parsed response as a Single, while writes return a
 * Completable that only signals success or failure.
 */
package io.wondrous.sns.api.tmg.sharedchat

import io.wondrous.sns.api.tmg.sharedchat.request.TmgMarkAsReadRequest
import io.wondrous.sns.api.tmg.sharedchat.request.TmgMuteConversationsRequest
import io.wondrous.sns.api.tmg.sharedchat.request.TmgSendMessageRequest
import io.wondrous.sns.api.tmg.sharedchat.response.TmgChatSuggestionResponse
import io.wondrous.sns.api.tmg.sharedchat.response.TmgSharedConversationResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TmgSharedChatApi {

    /**
     * Retrofit omits a null cursor from the query string.
     */
    @GET("chat/me/inbox")
    fun getChatList(@Query("cursor") cursor: String?): Single<TmgSharedConversationResponse>

    @GET("chat/me/requests")
    fun getInboxRequests(@Query("cursor") cursor: String?): Single<TmgSharedConversationResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, not relative to the
     * base URL's path.
     */
    @POST("/chat/messages/send")
    fun sendMessage(
        @Body body: TmgSendMessageRequest,
    ): Completable

    @POST("chat/mark-as-read")
    fun markConversationsAsRead(
        @Body body: TmgMarkAsReadRequest,
    ): Completable

    @GET("chat/suggestions/{context}")
    fun getChatSuggetsions(
        @Path("context") context: String,
        @Query("type") type: String?
    ): Single<TmgChatSuggestionResponse>

    @POST("chat/mute")
    fun muteConversations(
        @Body body: TmgMuteConversationsRequest,
    ): Completable
}
