/*
 * Holds the @Named qualifier strings shared by RetrofitModule and injection sites, plus a helper
 * that stamps the common request headers.
 */
@file:JvmName("RetrofitModuleKt")

package com.aa.swipe.api.network.di

import com.aa.swipe.api.NetworkConfig
import com.aa.swipe.core.AdvertisingData
import java.util.Locale
import okhttp3.Request

const val anonRetrofit = "AnonRetrofit"
const val dynamicUrlRetrofit = "DynamicUrlRetrofit"
const val sslRetrofit = "SSLRetrofit"
const val trackingRetrofit = "TrackingRetrofit"

/**
 * Uses addHeader, which appends, so calling this twice on one builder duplicates each header.
 * Accept-Language carries only the language code, such as "en", read from the default locale on
 * every call. X-Device-Id is omitted when no advertising ID is available.
 */
fun Request.Builder.addDefaultHeaders(
    networkConfig: NetworkConfig,
    advertisingData: AdvertisingData,
) {
    addHeader("Content-Type", "application/json")
    addHeader("Accept-Language", Locale.getDefault().language)
    addHeader("accept-version", "3.1")
    addHeader("User-Agent", networkConfig.userAgent)
    addHeader("X-Platform", networkConfig.platformHeaderValue)
    advertisingData.getAdvertisingId()?.let {
        addHeader("X-Device-Id", it)
    }
}
