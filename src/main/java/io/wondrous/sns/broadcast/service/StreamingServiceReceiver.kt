/*
 * Callbacks a provider uses to hand over and withdraw the BroadcastService.
 */
package io.wondrous.sns.broadcast.service

import com.meetme.broadcast.BroadcastService

interface StreamingServiceReceiver {

    fun onServiceConnected(service: BroadcastService)

    fun onServiceDisconnected()
}
