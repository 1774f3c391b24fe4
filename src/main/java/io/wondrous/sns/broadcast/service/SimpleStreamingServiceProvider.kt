/*
 * Wraps an existing BroadcastService with no Android binding. bind hands the service to the
 * receiver at once, and unbind notifies and forgets that receiver. start and stop do nothing.
 */
package io.wondrous.sns.broadcast.service

import com.meetme.broadcast.BroadcastService

class SimpleStreamingServiceProvider(private val service: BroadcastService) : StreamingServiceProvider {

    private var receiver: StreamingServiceReceiver? = null

    override fun bind(receiver: StreamingServiceReceiver): StreamingServiceProvider {
        this.receiver = receiver
        receiver.onServiceConnected(service)

        return this
    }

    override fun start(): StreamingServiceProvider {
        return this
    }

    override fun stop(): StreamingServiceProvider {
        return this
    }

    override fun unbind(): StreamingServiceProvider {
        receiver?.onServiceDisconnected()
        receiver = null

        return this
    }
}
