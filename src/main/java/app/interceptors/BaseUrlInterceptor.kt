/*
 * Points each request at the base URL read from ApiConfiguration on every call, except URLs
 * containing the lookup address, which pass unchanged.
 */
package app.interceptors

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import tm.ApiConfiguration

internal class BaseUrlInterceptor(private val apiConfigurationRepository: ApiConfiguration) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val originalHttpUrl = original.url
        val originalBackendUrl = originalHttpUrl.toString()

        if (originalBackendUrl.contains("lookup.api.example")) {
            return chain.proceed(original)
        }

        val baseUrl = apiConfigurationRepository.baseUrl()
        val newBackendUrl =
                (originalBackendUrl.replace(originalHttpUrl.host, baseUrl)).toHttpUrlOrNull()
                        ?: originalHttpUrl
        val request = original.newBuilder().url(newBackendUrl).build()
        return chain.proceed(request)
    }
}
