/*
 * Holds the result of a network or local load. The constructor is private, so instances come only
 * from the companion factories, and each factory fixes the status. Only error sets a message, and
 * only successRemote and error can carry a code; every other result gets an empty message and code
 * -1.
 */
package com.aa.swipe.retrofit

class RetrofitResult<T> private constructor(
    val status: Status,
    val data: T?,
    val message: String = DEFAULT_MESSAGE,
    val code: Int = DEFAULT_NETWORK_CODE
) {
    companion object {

        /**
         * Marks that no HTTP status code is known, as for loading, cancelled or local results.
         */
        const val DEFAULT_NETWORK_CODE = -1

        private const val DEFAULT_MESSAGE = ""

        /** **********************************************************************************************************************
         *                                                        FACTORY                                                       *
         ********************************************************************************************************************** */

        fun <T> loading(data: T? = null): RetrofitResult<T> =
            RetrofitResult(Status.LOADING, data)

        fun <T> cancelled(data: T? = null): RetrofitResult<T> =
            RetrofitResult(Status.CANCELLED, data)

        fun <T> successLocal(data: T?): RetrofitResult<T> =
            RetrofitResult(Status.SUCCESS_LOCAL, data)

        fun <T> successRemote(data: T?, code: Int = DEFAULT_NETWORK_CODE): RetrofitResult<T> =
            RetrofitResult(Status.SUCCESS_REMOTE, data, DEFAULT_MESSAGE, code)

        fun <T> error(message: String, data: T? = null, code: Int = DEFAULT_NETWORK_CODE): RetrofitResult<T> =
            RetrofitResult(Status.ERROR, data, message, code)
    }

    /**
     * True only for SUCCESS_LOCAL and SUCCESS_REMOTE; ERROR, CANCELLED and LOADING give false.
     */
    val isSuccess: Boolean
        get() = status == Status.SUCCESS_LOCAL || status == Status.SUCCESS_REMOTE

    enum class Status {
        SUCCESS_LOCAL, SUCCESS_REMOTE, ERROR, CANCELLED, LOADING
    }
}
