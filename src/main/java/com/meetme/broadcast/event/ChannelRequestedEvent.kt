/*
 * Channel request for channel as uid. bySwitch and isEncrypted default to false, and the base
 * class stamps the creation time.
 */
package com.meetme.broadcast.event

data class ChannelRequestedEvent(
    @JvmField val channel: String,
    @JvmField val uid: Int,
    @JvmField val bySwitch: Boolean = false,
    @JvmField val isEncrypted: Boolean = false
) : ChannelRequest()
