/*
 * Turns Retrofit calls into ApiResponse values. getResult runs the call in an async child and
 * awaits it. A successful response becomes a success, and anything else becomes an error whose
 * message comes from the parsed error body, the raw body, the HTTP message or the status code, in
 * that order. Cancellation is rethrown, and any other exception passes through error() with code
 * -1. api and getApi call the provider on each access.
 */
package com.aa.swipe.network.retrofit

import android.util.Log
import javax.inject.Provider
import app.network.json.parseGenericApiError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

abstract class BaseRetrofitService<A : Any>(private val apiProvider: Provider<A>) {
    /**
     * supervisorScope waits for the async child, so the returned Deferred is already complete. A
     * failure in code() surfaces when it is awaited, which is where getResult catches it.
     */
    suspend fun <T> wrapSuspend(code: suspend () -> T): Deferred<T> = supervisorScope {
        async {
            code()
        }
    }

    /**
     * Logs the message and builds an error response with no data and no parsed error. The default
     * code of -1 marks a failure that has no HTTP status.
     */
    fun <T> error(message: String, code: Int = -1): ApiResponse<T?> {
        val e = Exception(message)
        Log.e("RetrofitService", e.message, e)
        return ApiResponse.error<T?>("Network call failed [$message][$code]", null, null, code)
    }

    fun getApi(): A = apiProvider.get()

    /**
     * JvmName renames the getter to currentApi so it does not clash on the JVM with getApi().
     */
    @get:JvmName("currentApi")
    val api: A get() = apiProvider.get()

    /** getResult for the services' calls; expectsNoContent lets a success with no body through. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> executeCall(expectsNoContent: Boolean = false, call: suspend () -> Response<T>): ApiResponse<T> =
        getResult(expectsNoContent) { call() as Response<T?> } as ApiResponse<T>

    suspend fun <T> getResult(ignoreResponseBody: Boolean = false, call: suspend () -> Response<T?>): ApiResponse<T?> = try {
        wrapSuspend {
            val w = call()
            // A 2xx response with a null body, such as a 204, counts as an error unless
            // ignoreResponseBody is set.
            if (w.isSuccessful && (w.body() != null || ignoreResponseBody)) {
                ApiResponse.success<T?>(w.body(), w.code())
            } else {
                val raw = w.errorBody()?.string()
                val parsed = raw?.parseGenericApiError()
                // Prefer the parsed API error message, then the raw body, then the HTTP status message.
                when {
                    parsed?.message?.isNotBlank() == true ->
                        ApiResponse.error(parsed.message, null, parsed, w.code())
                    !raw.isNullOrBlank() ->
                        ApiResponse.error(raw, null, parsed, w.code())
                    w.message()!!.isNotBlank() ->
                        ApiResponse.error(w.message(), null, parsed, w.code())
                    else ->
                        ApiResponse.error("HTTP ${w.code()}", null, parsed, w.code())
                }
            }
        }.await()
    } catch (e: CancellationException) {
        // Cancellation must propagate so the caller's coroutine stops rather than receiving an
        // error response.
        throw e
    } catch (e: Exception) {
        // Any other exception thrown by call() becomes an error response with code -1.
        error(e.message ?: e.toString())
    }
}
