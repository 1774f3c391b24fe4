/*
 * Asks the server whether the rewind request is allowed for a user id. A 204 maps to an empty
 * success and a 402 to a payment-required ApiError; every other outcome becomes a generic
 * ApiError.
 */
package com.aa.swipe.api.handlers

import com.aa.swipe.api.ApiErrorType
import com.aa.swipe.api.ApiProvider
import com.aa.swipe.api.AuthenticationException
import com.aa.swipe.api.RequestHandler
import com.aa.swipe.data.request.CheckUserRewindRequest
import apiresult.ApiError
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.EmptyResponse
import javax.net.ssl.HttpsURLConnection
import retrofit2.Response
import logging.Logger

/**
 * Request to check user for the given id with the rewind request.
 */
class CheckUserRewindRequestHandler : RequestHandler<CheckUserRewindRequest, EmptyResponse>() {

    companion object {
        private val TAG = CheckUserRewindRequestHandler::class.java.name
    }

    override fun newInstance(): RequestHandler<CheckUserRewindRequest, EmptyResponse> {
        return CheckUserRewindRequestHandler()
    }

    @Throws(AuthenticationException::class)
    override fun handle(dataRequest: CheckUserRewindRequest): ApiResponse<EmptyResponse> {
        // Stays null when execute throws, so that case yields an ApiError with no message; a
        // received code other than 204 or 402 sets the generic text instead.
        var message: String? = null
        var response: Response<Void>? = null

        // Any exception from building or running the call is logged at debug level and swallowed,
        // leaving response null.
        try {
            response = ApiProvider.getInstance().api.checkUserRewindRequest(dataRequest.userId).execute()
        } catch (ex: Exception) {
            Logger.d(ex, "Bad Request")
        }

        if (response != null) {
            when (response.code()) {
                HttpsURLConnection.HTTP_NO_CONTENT -> return ApiResponse(
                    dataRequest,
                    EmptyResponse()
                )
                // A 402 carries the PAYMENT_REQUIRED ApiErrorType, which sets it apart from the
                // untyped ApiError returned at the end.
                HttpsURLConnection.HTTP_PAYMENT_REQUIRED -> return ApiResponse(
                    dataRequest,
                    ApiError("Payment Required", ApiErrorType.PAYMENT_REQUIRED, null)
                )
                else -> message = "Error: Something wet wrong"
            }
        }

        return ApiResponse(dataRequest, ApiError(message))
    }
}
