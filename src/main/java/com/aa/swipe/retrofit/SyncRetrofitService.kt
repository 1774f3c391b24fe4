/*
 * Adds a blocking helper that executes a Retrofit Call on the calling thread and maps its outcome
 * to a RetrofitResult.
 */
package com.aa.swipe.retrofit

import retrofit2.Call

abstract class SyncRetrofitService<S>(service: S) : RetrofitService<S>(service) {

    fun <T> getResultSync(
        ignoreResponseBody: Boolean = false,
        call: () -> Call<T>
    ): RetrofitResult<T> {
        return try {
            val response = call().execute()
            if (response.isSuccessful) {
                val body = response.body()
                // A successful response with a null body, such as a 204, counts as success only
                // when ignoreResponseBody is set; otherwise it becomes an error with that status
                // code.
                if (body != null || ignoreResponseBody) {
                    return RetrofitResult.successRemote(body, response.code())
                }
            }

            val errorResult = response.errorBody()?.string() ?: response.message()
            RetrofitResult.error(errorResult, null, response.code())
        } catch (e: Exception) {
            error<T>(e.message ?: e.toString()) as RetrofitResult<T>
        }
    }
}
