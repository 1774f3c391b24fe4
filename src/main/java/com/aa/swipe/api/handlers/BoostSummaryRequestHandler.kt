/*
 * Fetches the boost summary for one boost session id with a blocking call and wraps the result in
 * an ApiResponse. A 200 returns the body, and a 401 or 403 throws AuthenticationException. Any
 * other code, or a thrown call, returns an ApiError.
 */
package com.aa.swipe.api.handlers

import com.aa.swipe.api.ApiProvider
import com.aa.swipe.api.AuthenticationException
import com.aa.swipe.api.RequestHandler
import com.aa.swipe.data.request.BoostSummaryRequest
import com.aa.swipe.data.response.BoostSummaryResponse
import apiresult.ApiError
import com.aa.swipe.network.retrofit.ApiResponse
import retrofit2.Response
import logging.Logger

class BoostSummaryRequestHandler : RequestHandler<BoostSummaryRequest, BoostSummaryResponse>() {

    companion object {

        private val TAG = BoostSummaryRequestHandler::class.java.name
    }

    override fun newInstance(): RequestHandler<BoostSummaryRequest, BoostSummaryResponse> {
        return BoostSummaryRequestHandler()

    }

    @Throws(AuthenticationException::class)
    override fun handle(dataRequest: BoostSummaryRequest): ApiResponse<BoostSummaryResponse> {
        // Starts as the failure text so that a thrown call, which leaves response null, still
        // reports it and logs it; the text is cleared once execute returns.
        var message: String? = "Unable to get Boost Summary Info."
        var response: Response<BoostSummaryResponse?>? = null
        try {
            response = ApiProvider.getInstance().api.getBoostSummary(dataRequest.boostSessionId)
                .execute()
            message = null
        } catch (ex: Exception) {
            Logger.d(ex, message)
        }

        if (response != null) {
            when (response.code()) {
                200 -> return ApiResponse(dataRequest, response.body())
                401, 403 -> throw AuthenticationException("getBoostSummary")
            }
            // Reached for any received code other than 200, 401 or 403, such as 500, so the
            // failure text cleared after execute is set again.
            message = "Unable to get Boost Summary Info."
        }

        return ApiResponse(dataRequest, ApiError(message))
    }
}
