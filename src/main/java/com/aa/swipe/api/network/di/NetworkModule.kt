/*
 * Holds the current NetworkConfig, starting from a builder default, and exposes itself as the
 * NetworkConfigUpdater. As a result, the config NetworkClient sets is the one provideNetworkConfig
 * hands out.
 */
package com.aa.swipe.api.network.di

import com.aa.swipe.api.NetworkConfig
import com.aa.swipe.api.NetworkConfigBuilder
import com.aa.swipe.api.network.BypassTrustManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule : NetworkConfigUpdater {

    private var networkConfig: NetworkConfig = NetworkConfigBuilder().build()

    override val config: NetworkConfig
        get() = networkConfig

    @Provides
    @Singleton
    fun provideBypassTrustManager(): BypassTrustManager {
        return BypassTrustManager()
    }

    /**
     * Unscoped, so each injection reads whatever config was set most recently.
     */
    @Provides
    fun provideNetworkConfig(): NetworkConfig {
        return networkConfig
    }

    override fun updateNetworkConfig(networkConfig: NetworkConfig) {
        this.networkConfig = networkConfig
    }

    @Provides
    @Singleton
    fun provideNetworkConfigUpdater(): NetworkConfigUpdater {
        // Returning this module instance ties updates to the same field that provideNetworkConfig
        // reads.
        return this
    }
}
