/*
 * Wraps repository data with an optional API error, and maps HTTP status codes to such errors.
 */
package com.aa.swipe.data

import com.aa.swipe.api.ApiErrorType
import apiresult.ApiError
import java.net.HttpURLConnection

class RepositoryResponse<T>(
    val data: T?,
    val failure: ApiError? = null
) {
    companion object {
        fun fromResponseCode(responseCode: Int, errorMsg: String): ApiError? {
            return when (responseCode) {
                // For example, 204 gives null, 403 an UNAUTHORIZED error, and 500 an error with no
                // type.
                HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_CREATED, HttpURLConnection.HTTP_NO_CONTENT -> null
                HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN -> ApiError(errorMsg, ApiErrorType.UNAUTHORIZED, null)

                else -> ApiError(errorMsg, null, null)
            }
        }
    }

    /**
     * A response with no failure but a null body, as a 204 reply would give, is not a success.
     */
    val isSuccess: Boolean
        get() = failure == null && data != null

    @Suppress("unused")
    val errorMessage: String
        get() = failure?.message ?: ""
}
