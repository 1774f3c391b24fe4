/*
 * Fetches A/B test assignments from the API, either anonymously by device ID or for a user with
 * postal code and location. The two callback methods enqueue Retrofit calls and hand a
 * RepositoryResponse to the handler, carrying either the body or an error derived from the status
 * code. The suspend method returns the list directly and uses null for any failure after logging
 * it. Each call looks up its API client, and for user lists the Moshi instance, from shared
 * singletons at call time.
 */
package com.aa.swipe.data.repo

import com.aa.swipe.api.AnonymousApi
import com.aa.swipe.api.ApiProvider
import com.aa.swipe.api.SwipeApi
import com.aa.swipe.api.adapter.LocationAdapter
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.data.RepositoryResponse
import com.aa.swipe.model.ABTestItem
import com.aa.swipe.model.Location
import apiresult.ApiError
import logging.Logger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.CancellationException

object ABTestRepository {
    fun getAnonymousTestList(
        deviceId: String,
        responseHandler: (repositoryResponse: RepositoryResponse<List<ABTestItem?>?>) -> Unit
    ) {
        val anonymousApi: AnonymousApi = ApiProvider.getInstance().anonymousApi
        anonymousApi.getABTestList(deviceId)
            .enqueue(object : Callback<List<ABTestItem>> {
                // Any transport failure, including a cancelled call, yields the same fixed
                // message; the throwable is not passed on.
                override fun onFailure(call: Call<List<ABTestItem>>, t: Throwable) {
                    val failure: ApiError = ApiError("Unable to get AB testing info.")
                    responseHandler.invoke(RepositoryResponse(null, failure))
                }

                override fun onResponse(
                    call: Call<List<ABTestItem>>,
                    response: Response<List<ABTestItem>>
                ) {
                    if (response.isSuccessful()) {
                        // A successful reply with no body passes null data, which makes isSuccess
                        // false.
                        responseHandler.invoke(RepositoryResponse(response.body()))
                    } else {
                        // Only non-2xx codes reach here, so the mapping never returns null in this
                        // branch.
                        val failure: ApiError? = RepositoryResponse.fromResponseCode(
                            response.code(),
                            "Unable to get AB testing info."
                        )
                        responseHandler.invoke(RepositoryResponse(null, failure))
                    }
                }
            })
    }

    @Deprecated(
        message = "Use the coroutine method",
        replaceWith = ReplaceWith(
            "getUserTestListAsync(postalCode, locationCoordinates, delay)"
        )
    )
    fun getUserTestList(
        postalCode: String?,
        locationCoordinates: Location? = null,
        responseHandler: (repositoryResponse: RepositoryResponse<List<ABTestItem?>?>) -> Unit
    ) {
        val moshi = SwipeApplication.getInstance().moshi
        // The location is sent as a JSON string built with Moshi; the null case is left to the
        // adapter.
        val locationString: String = LocationAdapter.toJson(moshi, locationCoordinates)

        val swipeApi: SwipeApi = ApiProvider.getInstance().swipeApi
        swipeApi.getUserSpecificTestList(postalCode, locationString)
            .enqueue(object : Callback<List<ABTestItem>> {
                override fun onFailure(call: Call<List<ABTestItem>>, t: Throwable) {
                    val failure: ApiError = ApiError("Unable to get AB testing info of user.")
                    responseHandler.invoke(RepositoryResponse(null, failure))
                }

                override fun onResponse(
                    call: Call<List<ABTestItem>>,
                    response: Response<List<ABTestItem>>
                ) {
                    if (response.isSuccessful()) {
                        responseHandler.invoke(RepositoryResponse(response.body()))
                    } else {
                        val failure: ApiError? = RepositoryResponse.fromResponseCode(
                            response.code(),
                            "Unable to get AB testing info of user."
                        )
                        responseHandler.invoke(RepositoryResponse(null, failure))
                    }
                }
            })
    }

    /**
     * Returns null on any failure and an empty list when a 2xx reply has no body, so callers can
     * tell the two apart.
     */
    suspend fun getUserTestListAsync(
        postalCode: String?,
        locationCoordinates: Location?
    ): List<ABTestItem?>? {
        val moshi = SwipeApplication.getInstance().moshi
        val locationString: String = LocationAdapter.toJson(moshi, locationCoordinates)

        // runCatching also traps CancellationException, which the next step rethrows so coroutine
        // cancellation still propagates.
        val result: Result<Response<List<ABTestItem>>> = runCatching {
            ApiProvider.getInstance().swipeApi.getUserSpecificTestListAsync(
                postalCode,
                locationString
            )
        }

        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }

        // Requires both that the call did not throw and that the status is 2xx.
        if (result.isSuccess && result.getOrNull()?.isSuccessful() == true) {
            return result.getOrNull()?.body() ?: emptyList()
        }
        // Log the call's own failure if there is one
        Logger.tag("ABTest")
            .logException(result.exceptionOrNull() ?: Exception("Unable to get AB testing info of user."))
        // Null here means either an exception or a non-2xx status; the status code is not mapped
        // as in the callback methods.
        return null
    }
}
