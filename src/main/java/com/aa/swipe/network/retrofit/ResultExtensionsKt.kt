/*
 * Transforms the data of an ApiResponse, skipping transform when the data is null, and rebuilds a
 * response with the same status. Cancelled and loading responses keep only the data.
 */
package com.aa.swipe.network.retrofit

fun <T, R> ApiResponse<T>.mapResult(transform: (T) -> R): ApiResponse<R> {
    val mapped: R? = data?.let(transform)

    return when (status) {
        ApiResponse.ResultStatus.SUCCESS -> ApiResponse.success(mapped, code)
        ApiResponse.ResultStatus.ERROR -> ApiResponse.error(message, mapped, error, code)
        ApiResponse.ResultStatus.CANCELLED -> ApiResponse.cancelled(mapped)
        ApiResponse.ResultStatus.LOADING -> ApiResponse.loading(mapped)
    }
}
