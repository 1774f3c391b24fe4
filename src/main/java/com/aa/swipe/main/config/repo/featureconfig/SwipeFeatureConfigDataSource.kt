/*
 * Wraps the asynchronous Retrofit feature-config request in a suspend function: the call is
 * enqueued and its callbacks resume the waiting coroutine with a RepositoryResponse. Non-2xx
 * statuses and transport failures both resume with a null body and an error, so callers check the
 * result rather than catch exceptions.
 */
package com.aa.swipe.main.config.repo.featureconfig

import com.aa.swipe.api.ApiProvider
import com.aa.swipe.data.RepositoryResponse
import com.aa.swipe.model.FeatureConfig
import errors.ApiError
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * SwipeFeatureConfigDataSource is a DataSource implementation that retrieves feature config info from the retrofit API service.
 */
class SwipeFeatureConfigDataSource : FeatureConfigDataSource {

    /**
     * Queries the API for swipe's feature config info.
     * @return a RepositoryResponse for the lookup request.
     */
    override suspend fun getFeatureConfig() = suspendCancellableCoroutine<RepositoryResponse<FeatureConfig>> { cancellableContinuation ->
        val call = ApiProvider.getInstance().getApi().getFeaturesConfigurable()

        // Cancelling the waiting coroutine also cancels the HTTP call, so it does not keep running
        // for a caller that is gone.
        cancellableContinuation.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback<FeatureConfig> {
            override fun onResponse(call: Call<FeatureConfig>, response: Response<FeatureConfig>) {
                if (response.isSuccessful) {
                    val result = RepositoryResponse(response.body())
                    cancellableContinuation.resume(result, null)
                    return
                }

                // For a non-2xx status the error is picked from the status code, and the body is
                // left null.
                val error = RepositoryResponse.fromResponseCode(response.code(), "Unable to get feature config info.")
                cancellableContinuation.resume(RepositoryResponse(null, error), null)
            }

            override fun onFailure(call: Call<FeatureConfig>, t: Throwable) {
                val error = ApiError("Unable to get feature config info.")
                cancellableContinuation.resume(RepositoryResponse(null, error), null)
            }
        })
    }
}
