package com.aa.swipe.network.retrofit

import com.aa.swipe.network.domains.GenericApiError

/**
 * The outcome of a network call as the app's services return it: a status, the data if any,
 * the error message and parsed API error on failure, and the HTTP code (-1 when none is known).
 */
data class ApiResponse<out T>(
    val status: ResultStatus,
    val data: T?,
    val message: String?,
    val error: GenericApiError? = null,
    val code: Int = -1,
) {
    enum class ResultStatus { SUCCESS, ERROR, CANCELLED, LOADING }

    val isSuccessful: Boolean get() = status == ResultStatus.SUCCESS

    companion object {
        fun <T> success(data: T?, code: Int = -1): ApiResponse<T> =
            ApiResponse(ResultStatus.SUCCESS, data, null, null, code)

        fun <T> error(message: String?, data: T?, error: GenericApiError? = null, code: Int = -1): ApiResponse<T> =
            ApiResponse(ResultStatus.ERROR, data, message, error, code)

        fun <T> cancelled(data: T?): ApiResponse<T> = ApiResponse(ResultStatus.CANCELLED, data, null)

        fun <T> loading(data: T?): ApiResponse<T> = ApiResponse(ResultStatus.LOADING, data, null)
    }
}
