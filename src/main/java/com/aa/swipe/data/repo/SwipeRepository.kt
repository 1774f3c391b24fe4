/*
 * Sends a swipe decision to the swipe API and hands the outcome to a callback. registerSwipe wraps
 * the origin number and event name in an EventOrigin, encodes it to a JSON string with the
 * application's Moshi instance, and passes that string with the request to registerSwipeResponse
 * before enqueuing the call.
 */
package com.aa.swipe.data.repo

import com.aa.swipe.api.ApiProvider
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.data.RepositoryResponse
import com.aa.swipe.data.request.DecisionRequest
import com.aa.swipe.model.EventOrigin
import com.aa.swipe.model.EventOriginJsonAdapter
import com.aa.swipe.v3.common.profile.domain.repo.DecisionResult
import network.ApiError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object SwipeRepository {

    fun registerSwipe(sourceOrigin: Int, sourceEvent: String, request: DecisionRequest, responseHandler: ((RepositoryResponse<DecisionResult>) -> Unit)) {
        val eventOrigin = EventOrigin(sourceOrigin, sourceEvent)
        val moshi = SwipeApplication.getInstance().moshi
        val originJson = EventOriginJsonAdapter(moshi).toJson(eventOrigin)
        val api = ApiProvider.getInstance().swipeApi
        // The call runs asynchronously, so responseHandler is called later from this callback
        // rather than as part of registerSwipe.
        api.registerSwipeResponse(request, originJson).enqueue(object : Callback<DecisionResult> {
            // Network or conversion failures give a null result paired with an ApiError carrying
            // the fixed message.
            override fun onFailure(call: Call<DecisionResult>?, t: Throwable?) {
                val errorMessage = "Unable to retrieve user."
                responseHandler(RepositoryResponse(null, ApiError(errorMessage)))
            }

            override fun onResponse(call: Call<DecisionResult>?, response: Response<DecisionResult>?) {
                // With a null response nothing is passed to responseHandler.
                response?.apply {
                    if (isSuccessful)
                        responseHandler(RepositoryResponse(response.body()!!))
                    else {
                        val errorMessage = "Unable to retrieve user."
                        // An HTTP error status becomes an error value built from its code and the
                        // same message.
                        val error = RepositoryResponse.fromResponseCode(response.code(), errorMessage)
                        responseHandler(RepositoryResponse(null, error))
                    }
                }

            }
        })
    }
}
