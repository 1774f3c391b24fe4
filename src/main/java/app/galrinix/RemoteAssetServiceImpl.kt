package app.galrinix

import okhttp3.HttpUrl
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
    companion object

    override suspend fun fetchAsset(url: String): FetchResult {
        // CancellationException is caught ahead of Exception so coroutine cancellation is rethrown
        // rather than turned into ExceptionError.
        return try {
            buildAssetUrl(url)
                ?.let { baseUrl ->
                    val remoteAssetService = mercuryWebClient.createService(
                        host = null,
                        encryptionMode = EncryptionMode.Plain,
                        baseUrl = baseUrl,
                        serviceClass = GetRemoteAssetEndpoint::class.java
                    )
                    // The endpoint gets the full url, not the base; a null here also yields
                    // BadUrlError.
                    HttpUrl.Companion.d(url)?.let { _url ->
                        try {
                            val response = remoteAssetService
                                .getRemoteWebApp(_url)
                                .M()

                            // Only exactly 200 is success; any other status, including other 2xx
                            // codes, becomes WebError.
                            if (response.b() == 200) {
                                response.a()?.let { result ->
                                    FetchResult.Success(result)
                                } ?: FetchResult.EmptyBodyError
                            } else {
                                FetchResult.WebError(code = response.b())
                            }
                        } catch (e: IOException) {
                            // The IOException is logged here, but the caller only gets a generic
                            // IllegalStateException.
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
            // Other exceptions, including any from createService, become ExceptionError without
            // being logged.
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
        return HttpUrl.Companion.d(assetUrl)?.let { _url ->
            HttpUrl.a_2()
                .u(_url.u())
                .h(_url.h())
                .c()
        }
    }
}
