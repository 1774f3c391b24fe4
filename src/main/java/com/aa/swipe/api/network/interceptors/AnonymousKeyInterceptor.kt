/*
 * Sends each request on with an Authorization header set to the anonymous key, followed by the
 * shared default headers and the headers from addHeaders; the rest of the request is left as it
 * was.
 */
package com.aa.swipe.api.network.interceptors

import com.aa.swipe.api.ApiKeyManager
import com.aa.swipe.api.NetworkConfig
import com.aa.swipe.api.network.di.addDefaultHeaders
import com.aa.swipe.core.AdvertisingData
import headers.addHeaders
import okhttp3.Interceptor
import okhttp3.Response

class AnonymousKeyInterceptor(
    private val apiKeyManager: ApiKeyManager,
    private val networkConfig: NetworkConfig,
    private val advertisingData: AdvertisingData,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.request().newBuilder()
            .apply {
                // The key is fetched on every call, not at construction. addHeader appends, so an
                // Authorization header already on the request is kept beside this one.
                addHeader("Authorization", apiKeyManager.getAnonymousKey())
                addDefaultHeaders(
                    networkConfig = networkConfig,
                    advertisingData = advertisingData,
                )
                addHeaders()
            }
            .run { chain.proceed(this.build()) }
    }
}
