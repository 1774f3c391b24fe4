package com.aa.swipe.network.retrofit

import apiresult.ApiError
import com.aa.swipe.data.DataRequest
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

    /** The legacy request path's failure (see [com.aa.swipe.api.RequestHandler]), if any. */
    var failure: ApiError? = null
        private set

    /** Legacy request path: the answer to [request], a success that may carry null data (e.g. 204). */
    constructor(request: DataRequest<*>?, data: T?) : this(ResultStatus.SUCCESS, data, null)

    /** Legacy request path: [request] failed. */
    constructor(request: DataRequest<*>?, failure: ApiError) : this(ResultStatus.ERROR, null, failure.message) {
        this.failure = failure
    }

    val isSuccessful: Boolean get() = status == ResultStatus.SUCCESS

    /** The legacy request path's name for [isSuccessful]. */
    val isSuccess: Boolean get() = isSuccessful

    companion object {
        fun <T> success(data: T?, code: Int = -1): ApiResponse<T> =
            ApiResponse(ResultStatus.SUCCESS, data, null, null, code)

        fun <T> error(message: String?, data: T?, error: GenericApiError? = null, code: Int = -1): ApiResponse<T> =
            ApiResponse(ResultStatus.ERROR, data, message, error, code)

        fun <T> cancelled(data: T?): ApiResponse<T> = ApiResponse(ResultStatus.CANCELLED, data, null)

        fun <T> loading(data: T?): ApiResponse<T> = ApiResponse(ResultStatus.LOADING, data, null)
    }
}
