package dispatch

import app.result.ApiResult
import kotlinx.coroutines.CancellationException
import retrofit2.Response

/**
 * Runs a Retrofit call and hands back its outcome as an [ApiResult]: a success with its body, a
 * client error (4xx) with the error body's text, or a network error with the HTTP code (-1 when
 * the call itself failed, the exception then carried as throwable).
 */
object Dispatcher {

    suspend fun <T> execute(call: suspend () -> Response<T>): ApiResult<T> = try {
        val response = call()
        val body = response.body()
        when {
            response.isSuccessful && body != null -> ApiResult.Success(body, response.code())
            response.code() in 400..499 -> ApiResult.ClientError(response.errorBody()?.string(), response.code())
            else -> ApiResult.NetworkError(response.code())
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiResult.NetworkError(-1, throwable = e)
    }
}
