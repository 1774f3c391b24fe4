/*
 * Base for wrappers around a service S that turns a suspending Retrofit call into a
 * RetrofitResult. A successful response yields successRemote with its HTTP code. Any other
 * response yields an error built from the error body, or from the HTTP message when there is none.
 * Thrown exceptions become logged error results.
 */
package com.aa.swipe.retrofit

import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

import logging.Logger

abstract class RetrofitService<S> constructor(val service: S) {

    // A successful response without a body only counts as success when ignoreResponseBody is set.
    suspend fun <T> getResult(ignoreResponseBody: Boolean = false, call: suspend () -> Response<T>): RetrofitResult<T> {
        try {
            val response = call()
            try {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null || ignoreResponseBody) {
                        return RetrofitResult.successRemote(body, response.code())
                    }
                }
                val errorMsg = response.errorBody()?.string() ?: response.message()
                return RetrofitResult.error(errorMsg, code = response.code())
            } catch (e: Exception) {
                return error(e.message ?: e.toString())
            }
        } catch (e: Exception) {
            // Rethrown so that cancelling the coroutine still cancels it instead of producing an
            // error result.
            if (e is CancellationException) throw e
            return error(e.message ?: e.toString())
        }
    }

    fun <T> error(message: String, code: Int = RetrofitResult.DEFAULT_NETWORK_CODE): RetrofitResult<T> {
        Logger.tag(javaClass.name).error(message)
        // Logs the raw message but returns it wrapped with the code; for example, message
        // "timeout" with the default code gives "Network call failed [timeout][-1]".
        return RetrofitResult.error("Network call failed [$message][$code]", code = code)
    }
}
