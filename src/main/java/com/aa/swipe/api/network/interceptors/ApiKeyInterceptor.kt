/*
 * Sends each request on with an Authorization header set to the API key, followed by the shared
 * default headers and the headers from addHeaders. It differs from the anonymous variant only in
 * which key it asks for.
 */
package com.aa.swipe.api.network.interceptors

import com.aa.swipe.api.ApiKeyManager
import com.aa.swipe.api.NetworkConfig
import com.aa.swipe.api.network.di.addDefaultHeaders
import com.aa.swipe.core.AdvertisingData
import headers.addHeaders
import okhttp3.Interceptor
import okhttp3.Response

class ApiKeyInterceptor(
    private val apiKeyManager: ApiKeyManager,
    private val networkConfig: NetworkConfig,
    private val advertisingData: AdvertisingData
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.request().newBuilder()
            .apply {
                // The key is read on every request, so whatever getApiKey returns at that moment
                // is what gets sent.
                addHeader("Authorization", apiKeyManager.getApiKey())
                addDefaultHeaders(
                    networkConfig = networkConfig,
                    advertisingData = advertisingData
                )
                addHeaders()
            }
            .run { chain.proceed(this.build()) }
    }
}
