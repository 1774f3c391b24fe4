/*
 * Creates streaming service providers through the base factory and wraps any
 * AgoraStreamingServiceProvider in a ConfigurableStreamingServiceProvider. The wrapper reads
 * region settings from the config repository. Other provider types are returned unchanged. The
 * repository is reached through a Provider, so it is fetched only when a wrapper needs it.
 */
package io.wondrous.sns.service

import android.app.Activity
import io.wondrous.sns.broadcast.service.AgoraStreamingServiceProvider
import io.wondrous.sns.broadcast.service.StreamingServiceProvider
import io.wondrous.sns.broadcast.service.StreamingServiceProviderFactory
import io.wondrous.sns.data.ConfigRepository
import javax.inject.Provider

class ConfigurableStreamingServiceFactory constructor(
        isDebugging: Boolean,
        @JvmSuppressWildcards
        private val configProvider: Provider<ConfigRepository>
    ) : StreamingServiceProviderFactory(isDebugging) {

    /**
     * Adapts an existing repository into a Provider that always returns that same instance.
     */
    constructor (configRepo: ConfigRepository, isDebugging: Boolean) : this(
        isDebugging,
        object : Provider<ConfigRepository> {
            override fun get(): ConfigRepository = configRepo
        })

    override fun createProvider(activity: Activity): StreamingServiceProvider =
        super.createProvider(activity).wrapProvider(configProvider)

    override fun createProviderWithAppId(activity: Activity, appId: String): StreamingServiceProvider =
        super.createProviderWithAppId(activity, appId).wrapProvider(configProvider)

    /**
     * Wrapping is decided by runtime type, so only Agora providers gain the region handling.
     */
    fun StreamingServiceProvider.wrapProvider(configProvider: Provider<ConfigRepository>): StreamingServiceProvider =
        when (this) {
            is AgoraStreamingServiceProvider -> ConfigurableStreamingServiceProvider(configProvider, this)
            else -> this
        }
}
