/*
 * Downloads the country code list from the country API without requiring authentication and wraps
 * it in a CountryCodeResponse. The list is first repackaged as a Retrofit Response that keeps the
 * raw HTTP response. A single status check at the end turns every failure into an ApiError.
 */
package com.aa.swipe.api.handlers

import com.aa.swipe.api.ApiProvider
import com.aa.swipe.api.RequestHandler
import com.aa.swipe.data.request.CountryCodeRequest
import com.aa.swipe.data.response.CountryCodeResponse
import com.aa.swipe.model.CountryCode
import apiresult.ApiError
import com.aa.swipe.network.retrofit.ApiResponse
import retrofit2.Response

class CountryCodeRequestHandler : RequestHandler<CountryCodeRequest?, CountryCodeResponse>() {
    override fun newInstance(): RequestHandler<CountryCodeRequest?, CountryCodeResponse> {
        return CountryCodeRequestHandler()
    }

    public override fun handle(dataRequest: CountryCodeRequest?): ApiResponse<CountryCodeResponse> {
        var message: String? = "Unable to retrieve country codes."
        var response: retrofit2.Response<CountryCodeResponse?>? = null
        // Any exception in this block is swallowed without logging; response stays null and the
        // default message is returned.
        try {
            val countryCodes: Response<List<CountryCode>> =
                ApiProvider.client.countryApi.getCountryCodes().execute()
            val result: List<CountryCode>? = countryCodes.body()
            // A successful status with a null body also counts as failure; the error Response
            // keeps the original raw response and error body.
            if (!countryCodes.isSuccessful || result == null) {
                response = Response.error(countryCodes.errorBody(), countryCodes.raw())
                message = "Unable to retrieve country codes."
            } else {
                response = retrofit2.Response.success<CountryCodeResponse?>(
                    CountryCodeResponse(
                        result
                    ), countryCodes.raw()
                )
            }
        } catch (e: Exception) {
        }

        // Only 200 passes, so a successful response with another code, such as 201 with a list
        // body, still returns an ApiError.
        if (response == null || response.code() != 200) return ApiResponse(
            dataRequest,
            ApiError(message)
        )

        return ApiResponse(dataRequest, response.body())
    }

    override fun requiresAuthentication(): Boolean {
        return false
    }
}
