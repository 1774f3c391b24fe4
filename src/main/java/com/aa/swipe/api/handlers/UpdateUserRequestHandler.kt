package com.aa.swipe.api.handlers

import apiresult.ApiError
import com.aa.swipe.api.AuthenticationException
import com.aa.swipe.api.RequestHandler
import com.aa.swipe.data.request.UpdateUserRequest
import com.aa.swipe.model.UserUpdateDTO
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.EmptyResponse
import network.ApiClient

/**
 * PUT /api/user (SwipeApi.updateUser): the fields of the update that are set. 401/403 (no or expired session) raise
 * [AuthenticationException].
 */
class UpdateUserRequestHandler : RequestHandler<UpdateUserRequest, EmptyResponse>() {
    override fun newInstance(): RequestHandler<UpdateUserRequest, EmptyResponse> = UpdateUserRequestHandler()

    @Throws(AuthenticationException::class)
    override fun handle(dataRequest: UpdateUserRequest): ApiResponse<EmptyResponse> {
        val body = ApiClient.json.encodeToString(UserUpdateDTO.serializer(), dataRequest.userUpdate)
        ApiClient.getInstance().newCall("PUT", "api/user", body).execute().use { response ->
            return when {
                response.code == 401 || response.code == 403 -> throw AuthenticationException("updateUser")
                response.isSuccessful -> ApiResponse(dataRequest, EmptyResponse())
                else -> ApiResponse(dataRequest, ApiError(response.body?.string() ?: "Unable to update user."))
            }
        }
    }
}
