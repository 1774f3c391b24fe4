/*
 * Keeps one NetworkConfig, which starts as a default NetworkConfig(), and shares it by reference
 * between everyone who reads or replaces it through this store.
 */
package app.network.config

internal class NetworkConfigStore : NetworkConfigUpdater {
    private var config: NetworkConfig = NetworkConfig()

    override fun getNetworkConfig(): NetworkConfig = config

    /**
     * Replaces the whole config at once; nothing is merged.
     */
    override fun setNetworkConfig(networkConfig: NetworkConfig) {
        config = networkConfig
    }

    fun getConfigSnapshot(): NetworkConfig = config

    /**
     * Returns this same store, so a write through it changes what getConfigSnapshot returns.
     */
    fun asConfigProvider(): NetworkConfigUpdater = this
}
