/*
 * Fetches the live streaming configuration through the suspend endpoint, wrapping each request in
 * a RetrofitResult and making at most two requests.
 */
package com.aa.swipe.tmg.network

import com.aa.swipe.retrofit.RetrofitResult
import com.aa.swipe.retrofit.RetrofitService
import com.aa.swipe.tmg.network.models.LiveStreamingConfigurationDto
import javax.inject.Provider

class SnsLiveConfigNetworkSource(
    api: Provider<LiveStreamingApi>,
) : RetrofitService<Provider<LiveStreamingApi>>(api), SnsConfigNetworkSource {

    suspend fun fetchConfigurationResult(): RetrofitResult<LiveStreamingConfigurationDto> {
        return getResult {
            // Provider.get() runs on each attempt, so every request gets its API instance from the
            // provider instead of a stored reference.
            service.get().getLiveStreamConfiguration()
        }
    }

    // Retries the request once when the first attempt does not succeed.
    override suspend fun getSnsConfiguration(): LiveStreamingConfigurationDto? {
        val result = fetchConfigurationResult()
        // The second attempt's data is returned without checking its isSuccess, so that outcome is
        // final.
        return when {
            result.isSuccess -> result.data
            else -> fetchConfigurationResult().data
        }
    }
}
