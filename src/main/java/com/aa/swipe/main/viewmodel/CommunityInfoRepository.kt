/*
 * Turns Retrofit callbacks for community info into a RepositoryResponse passed to a handler
 * lambda. A successful response carries its body, and every other outcome goes through
 * deliverFailure, which hands the handler a fixed ApiError with a null body.
 */
package com.aa.swipe.main.viewmodel

import com.aa.swipe.data.RepositoryResponse
import com.aa.swipe.model.CommunityInfo
import errors.ApiError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommunityInfoRepository {

    private fun deliverFailure(responseHandler: (response: RepositoryResponse<CommunityInfo>) -> Unit) {
        val error = ApiError("Unable to retrieve CommunityInfo")
        responseHandler.invoke(RepositoryResponse(null, error))
    }

    private class RetrieveCommunityInfoCallback(private val responseHandler: (response: RepositoryResponse<CommunityInfo>) -> Unit, private val repository: CommunityInfoRepository) : Callback<CommunityInfo> {
        override fun onResponse(call: Call<CommunityInfo>?, response: Response<CommunityInfo>?) {
            // A null response, or one with a non-2xx status, falls through to the failure path
            // below.
            response?.let {
                if (response.isSuccessful) {
                    responseHandler.invoke(RepositoryResponse(response.body()))
                    return
                }
            }
            repository.deliverFailure(responseHandler)
        }

        override fun onFailure(call: Call<CommunityInfo>?, t: Throwable?) {
            repository.deliverFailure(responseHandler)
        }
    }
}
