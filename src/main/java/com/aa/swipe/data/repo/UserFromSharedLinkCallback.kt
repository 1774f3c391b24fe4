/*
 * A Retrofit callback turns the result of a shared-user lookup into a RepositoryResponse for a
 * handler. It logs the reason code on success and on HTTP failure. A transport failure gives a
 * fixed message, and an HTTP error gives a message parsed from the error body.
 */
package com.aa.swipe.data.repo

import com.aa.swipe.data.RepositoryResponse
import com.aa.swipe.model.SharedUser
import com.aa.swipe.util.ParserUtil
import errors.ApiError
import logging.Logger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserFromSharedLinkCallback(private val responseHandler:  (repoResponse: RepositoryResponse<SharedUser>) -> Unit) : Callback<SharedUser> {
    override fun onFailure(call: Call<SharedUser>, t: Throwable) {
        val error = ApiError("Unable to get user from shared link.")
        responseHandler(RepositoryResponse(data = null, error = error))
    }

    override fun onResponse(
        call: Call<SharedUser>,
        response: Response<SharedUser>
    ) {
        if (response.isSuccessful) {
            // The success log reads resultCode from the body and prints null if the body is
            // missing.
            Logger.log ("User Share success, reason code: ${response.body()?.resultCode}")
            responseHandler(RepositoryResponse(data = response.body()))

        } else {
            // Unlike the share link methods, the parsed reason code is kept here for the failure
            // log.
            val (responseCode, message) = ParserUtil.parseReasonCode (response.errorBody()?.string() ?: "")
            val error = RepositoryResponse.fromResponseCode(response.code(), message)
            Logger.log ("User Share failure, reason code: $responseCode")
            responseHandler(RepositoryResponse(data = null, error = error))
        }
    }
}
