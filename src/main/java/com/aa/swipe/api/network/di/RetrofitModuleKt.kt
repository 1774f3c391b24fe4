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

fun addDefaultHeaders(
    requestBuilder: Request.Builder,
    networkConfig: NetworkConfig,
    advertisingData: AdvertisingData,
) {
    requestBuilder.a("Content-Type", "application/json")
    requestBuilder.a("Accept-Language", Locale.getDefault().language)
    requestBuilder.a("accept-version", "3.1")
    requestBuilder.a("User-Agent", networkConfig.userAgent)
    requestBuilder.a("X-Platform", networkConfig.platformHeaderValue)
    advertisingData.advertisingId?.let {
        requestBuilder.a("X-Device-Id", it)
    }
}
