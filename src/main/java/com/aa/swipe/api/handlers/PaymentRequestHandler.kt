/*
 * Sends a new order to the API together with the current location serialized as JSON, and maps the
 * reply. A 200 returns the PaymentResponse body, and a 401 or 403 throws AuthenticationException.
 * Any other code, or a thrown call, returns an ApiError.
 */
package com.aa.swipe.api.handlers

import com.aa.swipe.api.ApiProvider
import com.aa.swipe.api.AuthenticationException
import com.aa.swipe.api.RequestHandler
import com.aa.swipe.api.adapter.LocationAdapter
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.data.request.PaymentRequest
import com.aa.swipe.data.response.PaymentResponse
import com.aa.swipe.model.Location
import com.aa.swipe.swipe.UsersManager
import apiresult.ApiError
import com.aa.swipe.network.retrofit.ApiResponse
import retrofit2.Response
import logging.Logger

class PaymentRequestHandler : RequestHandler<PaymentRequest, PaymentResponse>() {

    companion object {
        private val TAG = PaymentRequestHandler::class.java.name
    }

    override fun newInstance(): RequestHandler<PaymentRequest, PaymentResponse> {
        return PaymentRequestHandler()
    }

    @Throws(AuthenticationException::class)
    public override fun handle(dataRequest: PaymentRequest): ApiResponse<PaymentResponse> {
        var message: String? = "Unable to retrieve conversation."
        var response: retrofit2.Response<PaymentResponse?>? = null
        // A fresh Location is sent even when no current location is known; latitude and longitude
        // then keep whatever values Location() starts with.
        val loc: Location = Location()
        val location = UsersManager.getCurrentLocation()
        if (location != null) {
            loc.latitude = location.latitude
            loc.longitude = location.longitude
        }
        try {
            val moshi = SwipeApplication.getInstance().getMoshi()
            // The application's Moshi instance is handed to LocationAdapter so the location
            // travels as a JSON string beside the order.
            val jsonLocation: String? = LocationAdapter.toJson(moshi, loc)
            response = ApiProvider.client.api.sendNewOrder(dataRequest, jsonLocation).execute()
            message = null
        } catch (ex: Exception) {
            Logger.d(ex, "Unable to retrieve conversation")
        }

        if (response != null) {
            when (response.code()) {
                200 -> return ApiResponse(dataRequest, response.body())
                401, 403 -> throw AuthenticationException("sendNewOrder")
            }
            // Any received code other than 200, 401 or 403 sets again the failure text that was
            // cleared after execute.
            message = "Unable to retrieve conversation."
        }

        return ApiResponse(dataRequest, ApiError(message))
    }
}
