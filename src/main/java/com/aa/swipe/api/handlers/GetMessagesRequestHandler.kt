package com.aa.swipe.api.handlers

import apiresult.ApiError
import com.aa.swipe.api.AuthenticationException
import com.aa.swipe.api.RequestHandler
import com.aa.swipe.model.Conversation
import com.aa.swipe.network.retrofit.ApiResponse
import network.ApiClient
import requests.GetMessagesRequest

/**
 * GET /api/messages/{id}/list (SwipeApi.getConversation): a page of the messages exchanged with a user, at most
 * `max`, older than `messageId` when given. 401/403 (no or expired session) raise [AuthenticationException].
 */
class GetMessagesRequestHandler : RequestHandler<GetMessagesRequest, Conversation>() {
    override fun newInstance(): RequestHandler<GetMessagesRequest, Conversation> = GetMessagesRequestHandler()

    @Throws(AuthenticationException::class)
    override fun handle(dataRequest: GetMessagesRequest): ApiResponse<Conversation> {
        val query = listOfNotNull(dataRequest.limit?.let { "max=$it" }, dataRequest.beforeMessageId?.let { "messageId=$it" })
        val path = "api/messages/${dataRequest.userId}/list" + if (query.isEmpty()) "" else query.joinToString("&", "?")
        ApiClient.getInstance().newCall("GET", path).execute().use { response ->
            val body = response.body?.string()
            return when {
                response.code == 401 || response.code == 403 -> throw AuthenticationException("getConversation")
                response.isSuccessful && !body.isNullOrBlank() ->
                    ApiResponse(dataRequest, ApiClient.json.decodeFromString(Conversation.serializer(), body))
                else -> ApiResponse(dataRequest, ApiError(body ?: "Unable to retrieve messages."))
            }
        }
    }
}
