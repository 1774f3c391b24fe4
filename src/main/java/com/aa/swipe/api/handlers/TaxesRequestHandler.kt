/*
 * Looks up taxes for a postal code, vendor product id and rate card impression id. A 200 or 204
 * returns the Taxes body, and a 401 or 403 throws AuthenticationException. Otherwise an ApiError
 * is returned whose message prefers the server's error body text.
 */
package com.aa.swipe.api.handlers

import com.aa.swipe.api.ApiProvider
import com.aa.swipe.api.AuthenticationException
import com.aa.swipe.api.RequestHandler
import com.aa.swipe.data.request.TaxesRequest
import com.aa.swipe.model.Taxes
import apiresult.ApiError
import com.aa.swipe.network.retrofit.ApiResponse
import retrofit2.Response
import logging.Logger

class TaxesRequestHandler : RequestHandler<TaxesRequest, Taxes>() {

    companion object {

        private val TAG = TaxesRequestHandler::class.java.name
    }

    override fun newInstance(): RequestHandler<TaxesRequest, Taxes> {
        return TaxesRequestHandler()
    }

    @Throws(AuthenticationException::class)
    override fun handle(dataRequest: TaxesRequest): ApiResponse<Taxes> {
        var message: String? = "Unable to retrieve taxes."
        var response: Response<Taxes?>? = null
        try {
            response = ApiProvider.client.api.getTaxes(
                dataRequest.postalCode,
                dataRequest.vendorProductId,
                dataRequest.rateCardImpressionId
            )
                .execute()
            message = null
        } catch (ex: Exception) {
            Logger.d(ex, "Unable to retrieve taxes")
        }

        if (response != null) {
            when (response.code()) {
                // Retrofit gives a 204 no body, so that case returns a success whose body is null.
                200, 204 -> return ApiResponse(dataRequest, response.body())
                401, 403 -> throw AuthenticationException("getTaxes")
                else -> {
                    message = "Unable to retrieve taxes."
                    // The error body text replaces the default only when present; string()
                    // consumes the body, so it can be read only once.
                    response.errorBody()?.string()?.let {
                        message = it
                    }
                }
            }
        }

        return ApiResponse(dataRequest, ApiError(message))
    }
}
