/*
 * A suspend contract for fetching the live streaming configuration, with a nullable result.
 */
package com.aa.swipe.tmg.network

import com.aa.swipe.tmg.network.models.LiveStreamingConfigurationDto

interface SnsConfigNetworkSource {
    suspend fun getSnsConfiguration(): LiveStreamingConfigurationDto?
}
