/*
 * Turns one asynchronous feature-config API call into a suspending function. The call is enqueued,
 * and its callback resumes the coroutine with a RepositoryResponse that holds either the config or
 * an error. Cancelling the coroutine cancels the request.
 */
package com.aa.swipe.data.repo

import com.aa.swipe.data.RepositoryResponse
import com.aa.swipe.model.FeatureConfig
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback
import shared.app.core.errors.CustomError
import app.api.ApiClient

@ExperimentalCoroutinesApi
object FeatureConfigRepository {

    suspend fun getFeaturesConfig(): RepositoryResponse<FeatureConfig> = suspendCancellableCoroutine { cont ->
        val request = ApiClient.getInstance().getApiService().getFeaturesConfigurable()

        // Registered before enqueue, so a coroutine cancelled while the request is in flight also
        // stops the network call.
        cont.invokeOnCancellation {
            request.cancel()
        }

        request.enqueue(object : Callback<FeatureConfig> {
            override fun onFailure(call: Call<FeatureConfig>, t: Throwable) {
                val error = CustomError("Unable to get feature config info.")
                // The throwable is discarded, and a fixed message is reported in its place.
                cont.resume(RepositoryResponse(null, error), null)
            }

            override fun onResponse(call: Call<FeatureConfig>, response: Response<FeatureConfig>) {
                if (response.e()) {
                    cont.resume(RepositoryResponse(response.a()), null)
                } else {
                    // The error is built by createError from response.b() with the same fallback
                    // message, and it is returned with null data.
                    val error = RepositoryResponse.createError(response.b(), "Unable to get feature config info.")
                    cont.resume(RepositoryResponse(null, error), null)
                }
            }
        })
    }
}
