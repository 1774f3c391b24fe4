/*
 * Serializable request body carrying only an optional video call id, which is null by default.
 */
package com.e2p.network._openapigen.interaction._api

import kotlinx.serialization.Serializable

@Serializable
data class VideoCallMarkAsConnectedPostRequest @JvmOverloads constructor(
    public  val videoCallId : String? = null, 
)
