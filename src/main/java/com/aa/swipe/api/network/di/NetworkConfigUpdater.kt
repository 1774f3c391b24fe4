package com.aa.swipe.api.network.di

import com.aa.swipe.api.NetworkConfig

interface NetworkConfigUpdater {
    fun updateNetworkConfig(networkConfig: NetworkConfig)
}
