/*
 * Sends a new search distance to the API and treats only 204 as success, returning an
 * EmptyResponse; any other status or a thrown call becomes an ApiError.
 */
package com.aa.swipe.api.handlers

import com.aa.swipe.api.ApiProvider
import com.aa.swipe.api.AuthenticationException
import com.aa.swipe.api.RequestHandler
import com.aa.swipe.data.request.UpdateSearchDistanceRequest
import apiresult.ApiError
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.EmptyResponse
import javax.net.ssl.HttpsURLConnection
import retrofit2.Response
import logging.Logger

class UpdateSearchDistanceRequestHandler :
    RequestHandler<UpdateSearchDistanceRequest, EmptyResponse>() {

    companion object {

        private val TAG = UpdateSearchDistanceRequestHandler::class.java.name
    }

    override fun newInstance(): RequestHandler<UpdateSearchDistanceRequest, EmptyResponse> {
        return UpdateSearchDistanceRequestHandler()
    }

    @Throws(AuthenticationException::class)
    override fun handle(dataRequest: UpdateSearchDistanceRequest): ApiResponse<EmptyResponse> {
        // Left null when execute throws, so that ApiError has no message; any received status
        // other than 204, including 401 or 403, sets the generic text, and no
        // AuthenticationException is thrown.
        var message: String? = null
        var response: Response<Void>? = null

        // Exceptions from the call are logged at debug level and swallowed, leaving response null.
        try {
            response = ApiProvider.client.api.updateSearchDistance(dataRequest.distance).execute()
        } catch (ex: Exception) {
            Logger.d(ex, "Bad Request")
        }

        if (response != null) {
            when (response.code()) {
                HttpsURLConnection.HTTP_NO_CONTENT -> return ApiResponse(
                    dataRequest,
                    EmptyResponse()
                )
                else -> message = "Error: Something wet wrong"
            }
        }

        return ApiResponse(dataRequest, ApiError(message))
    }
}
