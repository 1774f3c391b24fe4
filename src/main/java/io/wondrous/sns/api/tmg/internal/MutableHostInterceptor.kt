/*
 * Points each request at the base URL held in the config at the time of the call, so the target
 * can change without rebuilding the client. If no base URL is set, or it cannot be parsed as an
 * HTTP URL, a local 503 response is returned and the network is never reached.
 */
package io.wondrous.sns.api.tmg.internal

import io.wondrous.sns.api.tmg.TmgApiConfig
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

internal class MutableHostInterceptor(private val apiConfig: TmgApiConfig) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        val url = apiConfig.tmgApiBaseUrl
        if (url == null) {
            return unavailableResponse(request)
        } else if (url != request.url.host) {
            val newUrl = url.toHttpUrlOrNull() ?: return unavailableResponse(request)
            // Only scheme, host and port come from the configured URL; the request's own path and
            // query are kept.
            val updatedUrl = request.url
                    .newBuilder()
                    .scheme(newUrl.scheme)
                    .host(newUrl.host)
                    .port(newUrl.port)
                    .build()

            val builder = request.newBuilder()
                    .url(updatedUrl)
            request = builder.build()
        }
        return chain.proceed(request)
    }

    /**
     * A synthetic response with an empty text/plain body, tied to the original request so callers
     * see an ordinary 503.
     */
    fun unavailableResponse(request: Request): Response = Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(503)
            .message("Service Unavailable")
            .body("".toResponseBody("text/plain".toMediaType()))
            .build()
}
