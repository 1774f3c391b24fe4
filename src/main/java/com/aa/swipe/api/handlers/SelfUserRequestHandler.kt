package com.aa.swipe.api.handlers

import apiresult.ApiError
import app.core.common.network.request.SelfUserRequest
import com.aa.swipe.api.AuthenticationException
import com.aa.swipe.api.RequestHandler
import com.aa.swipe.model.User
import com.aa.swipe.network.retrofit.ApiResponse
import network.ApiClient

/**
 * GET /api/user/me: the signed-in user's own profile. 401/403 (no or expired session) raise
 * [AuthenticationException].
 */
class SelfUserRequestHandler : RequestHandler<SelfUserRequest, User>() {
    override fun newInstance(): RequestHandler<SelfUserRequest, User> = SelfUserRequestHandler()

    @Throws(AuthenticationException::class)
    override fun handle(dataRequest: SelfUserRequest): ApiResponse<User> {
        ApiClient.getInstance().newCall("GET", "api/user/me").execute().use { response ->
            val body = response.body?.string()
            return when {
                response.code == 401 || response.code == 403 -> throw AuthenticationException("getMe")
                response.isSuccessful && !body.isNullOrBlank() ->
                    ApiResponse(dataRequest, ApiClient.json.decodeFromString(User.serializer(), body))
                else -> ApiResponse(dataRequest, ApiError(body ?: "Unable to retrieve user."))
            }
        }
    }
}
