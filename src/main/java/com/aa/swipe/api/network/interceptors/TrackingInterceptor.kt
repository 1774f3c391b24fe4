/*
 * Adds only the shared default headers and the addHeaders set to each request before passing it
 * on, with no Authorization header.
 */
package com.aa.swipe.api.network.interceptors

import com.aa.swipe.api.NetworkConfig
import com.aa.swipe.api.network.di.addDefaultHeaders
import com.aa.swipe.core.AdvertisingData
import headers.addHeaders
import okhttp3.Interceptor
import okhttp3.Response

class TrackingInterceptor(
    private val networkConfig: NetworkConfig,
    private val advertisingData: AdvertisingData,
) : Interceptor {

    /**
     * Headers are only added, never removed, so any the caller set stay in place.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.request().newBuilder()
            .apply {
                addDefaultHeaders(
                    networkConfig = networkConfig,
                    advertisingData = advertisingData
                )
                addHeaders()
            }
            .run { chain.proceed(this.build()) }
    }
}
