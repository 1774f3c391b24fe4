package io.wondrous.sns.api.tmg.internal

import io.wondrous.sns.api.tmg.TmgApiConfig
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import u6.c_2

internal class MutableHostInterceptor(private val apiConfig: TmgApiConfig) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // The base URL is read on every request, so a config change applies without rebuilding the
        // client.
        val url = apiConfig.tmgApiBaseUrl
        // With no base URL, the call never reaches the network and gets a local 503 instead.
        if (url == null) {
            return unavailableResponse(request)
        } else if (url != request.url().i()) {
            // An unparseable base URL is treated like a missing one.
            val newUrl = HttpUrl.parse(url) ?: return unavailableResponse(request)
            // Starts from the request's own URL, so parts not overwritten below stay as they were.
            val updatedUrl = request.url()
                    .newBuilder()
                    .u(newUrl.s())
                    .j(newUrl.i())
                    .p(newUrl.o())
                    .build()

            val builder = request.newBuilder()
                    .url(updatedUrl)
            c_2.a(builder)
            request = builder.build()
        }
        return chain.proceed(request)
    }

    /**
     * Synthetic reply with an empty text/plain body; the original request is attached so callers
     * can see what failed.
     */
    fun unavailableResponse(request: Request): Response = Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(503)
            .m("Service Unavailable")
            .body(ResponseBody.create(MediaType.f("text/plain"), ""))
            .build()
}
