/*
 * Fetches a remote asset by reducing its URL to a scheme-and-host base, creating a plain-body
 * endpoint service with no access token for that base, and executing a request for the full URL.
 * Exceptions become FetchResult values instead of propagating, except CancellationException, which
 * is rethrown. Every exception result wraps a new IllegalStateException with a fixed message, so
 * callers never see the original cause.
 */
package app.galrinix

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import app.network.BaseUrl
import app.galrinix.RemoteAssetService.FetchResult
import app.settings.ServiceFactory
import encryption.EncryptionMode
import android.util.Log
import com.lorvobex.coe.mercury.android.sdk.data.web.galriNix.GetRemoteAssetEndpoint
import java.io.IOException
import java.util.concurrent.CancellationException

class RemoteAssetServiceImpl(
    private val mercuryWebClient: ServiceFactory
) : RemoteAssetService {
    companion object {}

    override suspend fun fetchAsset(url: String): FetchResult {
        return try {
            buildAssetUrl(url)
                ?.let { BaseUrl.parseOrNull(it.toString()) }
                ?.let { baseUrl ->
                    val remoteAssetService = mercuryWebClient.createService(
                        accessToken = null,
                        bodyEncryptionMode = EncryptionMode.Plain,
                        baseUrl = baseUrl,
                        serviceClass = GetRemoteAssetEndpoint::class.java
                    )
                    // The endpoint receives the full original URL, path and query included, while
                    // the base only selects which service is created.
                    url.toHttpUrlOrNull()?.let { _url ->
                        try {
                            val response = remoteAssetService
                                .getRemoteWebApp(_url)
                                .execute()

                            // Only exactly 200 counts as success; a 204 or any other code becomes
                            // WebError carrying that code, and a 200 with a null body becomes
                            // EmptyBodyError.
                            if (response.code() == 200) {
                                response.body()?.let { result ->
                                    FetchResult.Success(result)
                                } ?: FetchResult.EmptyBodyError
                            } else {
                                FetchResult.WebError(code = response.code())
                            }
                        } catch (e: IOException) {
                            Log.e("GalriNixWebService", "Unable to fetch asset", e)
                            FetchResult.ExceptionError(
                                IllegalStateException("Unable to fetch asset")
                            )
                        }
                    } ?: FetchResult.BadUrlError(url)
                } ?: FetchResult.BadUrlError(url)
        } catch (e: CancellationException) {
            // rethrow cancellations
            throw e
        } catch (e: Exception) {
            // Reached by non-IO failures, including ones thrown while parsing the base or creating
            // the service; unlike the IOException path, these are not logged.
            FetchResult.ExceptionError(
                IllegalStateException("Unable to fetch asset")
            )
        }
    }

    /**
     * Returns null when HttpUrl.Companion.d returns null; fetchAsset maps that to BadUrlError.
     */
    fun buildAssetUrl(assetUrl: String): HttpUrl? {
        // keep only the scheme and host of the asset url
        return assetUrl.toHttpUrlOrNull()?.let { _url ->
            HttpUrl.Builder()
                .scheme(_url.scheme)
                .host(_url.host)
                .build()
        }
    }
}
