/*
 * Adapts a Retrofit callback for a list of community experience responses into one
 * RepositoryResponse passed to the caller's lambda on every outcome. A 2xx status wraps the body,
 * while an error status or a transport failure yields a response with null data and an error.
 */
package com.aa.swipe.data.repo

import com.aa.swipe.data.RepositoryResponse
import com.aa.swipe.data.response.CommunityXpResponse
import errors.ApiError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommunityXpQuestionOfTheDayCallback(
    private val responseHandler: (response: RepositoryResponse<List<CommunityXpResponse>>) -> Unit
) : Callback<List<CommunityXpResponse>> {

    /**
     * Transport failures have no status code, so the throwable is dropped and only the fixed
     * message reaches the handler.
     */
    override fun onFailure(call: Call<List<CommunityXpResponse>>, t: Throwable) {
        val errorMessage = "Unable to get community experience."
        val error = ApiError(errorMessage)
        val repositoryResponse = RepositoryResponse<List<CommunityXpResponse>>(null, error)
        responseHandler.invoke(repositoryResponse)
    }

    override fun onResponse(
        call: Call<List<CommunityXpResponse>>,
        response: Response<List<CommunityXpResponse>>
    ) {
        if (response.isSuccessful) {
            val repositoryResponse = RepositoryResponse(response.body())
            responseHandler.invoke(repositoryResponse)
        } else {
            val errorMessage = "Unable to get community experience."
            val error =
                RepositoryResponse.fromResponseCode(
                    response.code(),
                    errorMessage
                )
            val repositoryResponse = RepositoryResponse<List<CommunityXpResponse>>(null, error)
            responseHandler.invoke(repositoryResponse)
        }
    }
}
