/*
 * A synchronous contract for getting the live streaming session as a nullable DTO.
 */
package com.aa.swipe.tmg.network

import com.aa.swipe.tmg.network.models.LiveStreamingSessionDto

interface SnsSessionNetworkSource {
    fun getSession(): LiveStreamingSessionDto?
}
