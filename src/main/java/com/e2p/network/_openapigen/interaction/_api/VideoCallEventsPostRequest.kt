/*
 * Serializable request body carrying a video call id and an event type, both optional and null by
 * default.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.interaction._enum.EventType
import kotlinx.serialization.Serializable

@Serializable
data class VideoCallEventsPostRequest @JvmOverloads constructor(
    public  val videoCallId : String? = null,
        public  val eventType: EventType? = null, 
)
