package com.aa.swipe.api.handlers

import apiresult.ApiError
import com.aa.swipe.api.AuthenticationException
import com.aa.swipe.api.RequestHandler
import com.aa.swipe.model.User
import com.aa.swipe.network.retrofit.ApiResponse
import network.ApiClient
import requests.UserDataRequest

/**
 * GET /api/user/{id} (SwipeApi.getUser): one user's profile. 401/403 (no or expired session) raise
 * [AuthenticationException].
 */
class UserDataRequestHandler : RequestHandler<UserDataRequest, User>() {
    override fun newInstance(): RequestHandler<UserDataRequest, User> = UserDataRequestHandler()

    @Throws(AuthenticationException::class)
    override fun handle(dataRequest: UserDataRequest): ApiResponse<User> {
        ApiClient.getInstance().newCall("GET", "api/user/${dataRequest.userId}").execute().use { response ->
            val body = response.body?.string()
            return when {
                response.code == 401 || response.code == 403 -> throw AuthenticationException("getUser")
                response.isSuccessful && !body.isNullOrBlank() ->
                    ApiResponse(dataRequest, ApiClient.json.decodeFromString(User.serializer(), body))
                else -> ApiResponse(dataRequest, ApiError(body ?: "Unable to retrieve user."))
            }
        }
    }
}
