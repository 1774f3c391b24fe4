package com.aa.swipe.api.handlers

import apiresult.ApiError
import com.aa.swipe.api.AuthenticationException
import com.aa.swipe.api.RequestHandler
import com.aa.swipe.api.dto.MessageDTO
import com.aa.swipe.model.Conversation
import com.aa.swipe.model.EventOrigin
import com.aa.swipe.network.retrofit.ApiResponse
import network.ApiClient
import requests.SendMessageRequest

/**
 * POST /api/messages/{recipientId} (SwipeApi.sendMessage): the message as a MessageDTO, where the send started in
 * the X-EventOrigin header; the answer is the conversation with the message sent. 401/403 (no or expired session)
 * raise [AuthenticationException].
 */
class SendMessageRequestHandler : RequestHandler<SendMessageRequest, Conversation>() {
    override fun newInstance(): RequestHandler<SendMessageRequest, Conversation> = SendMessageRequestHandler()

    @Throws(AuthenticationException::class)
    override fun handle(dataRequest: SendMessageRequest): ApiResponse<Conversation> {
        val message = ApiClient.json.encodeToString(MessageDTO.serializer(), MessageDTO(dataRequest.message))
        val origin = ApiClient.json.encodeToString(EventOrigin.serializer(), dataRequest.origin)
        ApiClient.getInstance().newCall("POST", "api/messages/${dataRequest.userId}", message, mapOf("X-EventOrigin" to origin))
            .execute().use { response ->
                val body = response.body?.string()
                return when {
                    response.code == 401 || response.code == 403 -> throw AuthenticationException("sendMessage")
                    response.isSuccessful && !body.isNullOrBlank() ->
                        ApiResponse(dataRequest, ApiClient.json.decodeFromString(Conversation.serializer(), body))
                    else -> ApiResponse(dataRequest, ApiError(body ?: "Unable to send message."))
                }
            }
    }
}
