/*
 * Fetches shareable links for the app and for a given user profile through the ApiProvider
 * instance, and reports each outcome to the caller's handler as a RepositoryResponse. Both methods
 * enqueue their call and treat three cases the same way. A transport failure gives a fixed
 * message. A success passes the body. An HTTP error passes the status code with a message parsed
 * from the error body.
 */
package com.aa.swipe.data.repo

import com.aa.swipe.api.ApiProvider
import com.aa.swipe.data.RepositoryResponse
import com.aa.swipe.model.SharedLink
import com.aa.swipe.util.ParserUtil
import apiresult.ApiError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object ShareRepository {
    private val TAG = javaClass.name

    fun getSharedAppLink(responseHandler:  (repoResponse: RepositoryResponse<SharedLink>) -> Unit) {

        // The API is looked up through ApiProvider on each call rather than held as a reference in
        // this object.
        ApiProvider.getInstance().getApi().getSharedAppLink().enqueue(object : Callback<SharedLink?> {
            override fun onFailure(call: Call<SharedLink?>, t: Throwable) {
                val error = ApiError("Unable to get shared app link.")
                responseHandler(RepositoryResponse(data = null, failure = error))
            }

            override fun onResponse(
                call: Call<SharedLink?>,
                response: Response<SharedLink?>
            ) {
                if (response.isSuccessful) {
                    // The body type is nullable, so a successful response with no body yields a
                    // RepositoryResponse whose data is null.
                    responseHandler(RepositoryResponse(data = response.body()))

                } else {
                    // Only the message part of the parsed reason code is kept, and a missing error
                    // body is parsed as an empty string.
                    val (_, message) = ParserUtil.parseReasonCode (response.errorBody()?.string() ?: "")
                    val error = RepositoryResponse.fromResponseCode(response.code(), message)
                    responseHandler(RepositoryResponse(data = null, failure = error))
                }
            }
        })
    }

    fun getSharedProfileLink(userId: String, responseHandler:  (repoResponse: RepositoryResponse<SharedLink>) -> Unit) {

        ApiProvider.getInstance().getApi().getSharedProfileLink(userId = userId).enqueue(object : Callback<SharedLink?> {
            override fun onFailure(call: Call<SharedLink?>, t: Throwable) {
                val error = ApiError("Unable to get shared profile link.")
                responseHandler(RepositoryResponse(data = null, failure = error))
            }

            override fun onResponse(
                call: Call<SharedLink?>,
                response: Response<SharedLink?>
            ) {
                if (response.isSuccessful) {
                    responseHandler(RepositoryResponse(data = response.body()))

                } else {
                    // Same error path as getSharedAppLink, so the reported message comes from the
                    // server's error body rather than from a fixed text.
                    val (_, message) = ParserUtil.parseReasonCode (response.errorBody()?.string() ?: "")
                    val error = RepositoryResponse.fromResponseCode(response.code(), message)
                    responseHandler(RepositoryResponse(data = null, failure = error))
                }
            }
        })
    }
}
