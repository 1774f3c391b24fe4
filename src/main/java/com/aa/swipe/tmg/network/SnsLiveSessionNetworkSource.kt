/*
 * Fetches the live streaming session synchronously: the Retrofit Call goes through getResultSync,
 * and callers of getSession see only the data.
 */
package com.aa.swipe.tmg.network

import com.aa.swipe.retrofit.RetrofitResult
import com.aa.swipe.retrofit.SyncRetrofitService
import com.aa.swipe.tmg.network.models.LiveStreamingSessionDto
import javax.inject.Provider

class SnsLiveSessionNetworkSource(
    api: Provider<LiveStreamingApi>,
) : SyncRetrofitService<Provider<LiveStreamingApi>>(api), SnsSessionNetworkSource {

    override fun getSession(): LiveStreamingSessionDto? {
        // The result's status is dropped here; callers that need it use fetchSessionResult.
        return fetchSessionResult().data
    }

    fun fetchSessionResult(): RetrofitResult<LiveStreamingSessionDto> {
        return getResultSync {
            service.get().getLiveStreamingSession()
        }
    }
}
