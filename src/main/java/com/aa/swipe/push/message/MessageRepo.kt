/*
 * Sends a chat message through SwipeApi, with getResult wrapping the call into a
 * RetrofitResult<Conversation>.
 */
package com.aa.swipe.push.message

import com.aa.swipe.api.SwipeApi
import com.aa.swipe.api.dto.MessageDTO
import com.aa.swipe.model.Conversation
import com.aa.swipe.retrofit.RetrofitResult
import com.aa.swipe.retrofit.RetrofitService

class MessageRepo(api: SwipeApi) : RetrofitService<SwipeApi>(api) {
    suspend fun sendMessage(
        userId: String?,
        messageDTO: MessageDTO?,
        eventOrigin: String
    ): RetrofitResult<Conversation> {
        // A null userId is sent as an empty string, while messageDTO is passed through even when
        // null.
        return getResult { service.sendMessage2(userId.orEmpty(), messageDTO, eventOrigin) }
    }
}
