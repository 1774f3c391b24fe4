package com.aa.swipe.api.network.di

import com.aa.swipe.api.NetworkConfig

interface NetworkConfigUpdater {
    /** The config set last (the module's default until then). */
    val config: NetworkConfig

    fun updateNetworkConfig(networkConfig: NetworkConfig)
}
