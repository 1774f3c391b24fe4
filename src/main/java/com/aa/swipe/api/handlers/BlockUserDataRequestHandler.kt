/*
 * Runs the block-user call synchronously on the legacy client and maps the HTTP result into an
 * `ApiResponse`. A success gives an `EmptyResponse`. Any other failure that is not an auth failure
 * gives an `ApiError` with the response body text, or a fixed message when there is no body.
 */
package com.aa.swipe.api.handlers

import apiresult.ApiError
import com.aa.swipe.api.AuthenticationException
import com.aa.swipe.api.RequestHandler
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.EmptyResponse
import network.ApiClient
import requests.BlockUserDataRequest

/**
 * POST /api/user/{id}/block (SwipeApi.blockUser). 401/403 (no or expired session) raise
 * [AuthenticationException].
 */
class BlockUserDataRequestHandler : RequestHandler<BlockUserDataRequest, EmptyResponse>() {
    /**
     * The handler holds no state, so each request's fresh copy is just a new instance.
     */
    override fun newInstance(): RequestHandler<BlockUserDataRequest, EmptyResponse> = BlockUserDataRequestHandler()

    @Throws(AuthenticationException::class)
    override fun handle(dataRequest: BlockUserDataRequest): ApiResponse<EmptyResponse> {
        // `use` closes the response on every path, including the thrown `AuthenticationException`.
        // The request body is an empty JSON object.
        ApiClient.getInstance().newCall("POST", "api/user/${dataRequest.userId}/block", "{}").execute().use { response ->
            return when {
                // Auth failures escape as an exception instead of an `ApiError`, so the caller
                // handles them apart from other failures.
                response.code == 401 || response.code == 403 -> throw AuthenticationException("blockUser")
                response.isSuccessful -> ApiResponse(dataRequest, EmptyResponse())
                else -> ApiResponse(dataRequest, ApiError(response.body?.string() ?: "Unable to block user."))
            }
        }
    }
}
