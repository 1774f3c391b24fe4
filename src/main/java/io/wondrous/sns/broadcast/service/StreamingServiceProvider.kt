package io.wondrous.sns.broadcast.service

/**
 * Delegates dealing with the lifecycle of a [BroadcastService] implementation to a class that is
 * more or less Android specific
 */
interface StreamingServiceProvider {

    /**
     * Every method returns the provider, so calls chain, e.g. bind(receiver).start().
     */
    fun bind(receiver: StreamingServiceReceiver): StreamingServiceProvider

    fun unbind(): StreamingServiceProvider

    fun start(): StreamingServiceProvider

    fun stop(): StreamingServiceProvider
}
