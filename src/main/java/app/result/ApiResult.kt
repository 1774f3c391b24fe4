/*
 * Typed outcome of an API call. ClientError, typed Nothing, fits any ApiResult<T> through the
 * covariant out parameter.
 */
package app.result

sealed class ApiResult<out T> {
    data class Success<T>(val body: T, val code: Int) : ApiResult<T>()
    data class ClientError(val body: String?, val code: Int) : ApiResult<Nothing>()
    data class NetworkError<T>(val code: Int, val body: T? = null, val throwable: Throwable? = null) : ApiResult<T>()
}
