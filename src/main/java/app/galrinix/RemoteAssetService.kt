/*
 * Declares a suspending asset fetch returning one of five outcomes: a body, an HTTP error code, an
 * exception, a rejected URL, or no body.
 */
package app.galrinix

import okhttp3.ResponseBody

interface RemoteAssetService {
    suspend fun fetchAsset(url: String): FetchResult

    sealed interface FetchResult {
        data class Success(val body: ResponseBody) : FetchResult
        data class WebError(val code: Int) : FetchResult
        data class ExceptionError(val exception: Exception) : FetchResult
        data class BadUrlError(val url: String) : FetchResult
        data object EmptyBodyError : FetchResult
    }
}
