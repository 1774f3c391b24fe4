/*
 * Decides, per network name, whether two cross-network behaviours apply, reading a list of
 * supported apps from the ConfigContainer on each call, so list changes take effect at once.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.CrossNetworkCompatibilityConfig
import io.wondrous.sns.data.experiment.StringListExperiment

internal class TmgCrossNetworkCompatibilityConfig(
    private val config: ConfigContainer = EmptyConfigContainer()
) : CrossNetworkCompatibilityConfig {

    /**
     * An empty list means no restriction, so every network passes; otherwise only listed names do.
     * For example, with the list ["a"], "a" gives true and "b" gives false. contains matches
     * exact, case-sensitive strings.
     */
    override fun isMiniProfileChatActionsEnabled(network: String): Boolean {
        val supportedApps = miniProfileChatActionsExperiment.resolveValue(config)
        return supportedApps.isEmpty() || supportedApps.contains(network)
    }

    /**
     * Follows the same empty-means-all rule as above, checked against its own list.
     */
    override fun shouldHostAppDisplayProfile(network: String): Boolean {
        val supportedApps = shouldHostAppDisplayProfileExperiment.resolveValue(config)
        return supportedApps.isEmpty() || supportedApps.contains(network)
    }

    private companion object {
        /**
         * Both lists are seeded empty, so both checks start out permissive.
         */
        val miniProfileChatActionsExperiment =
            StringListExperiment.ofList("crossNetworkCompatibility.miniprofileChatActions", emptyList())
        val shouldHostAppDisplayProfileExperiment =
            StringListExperiment.ofList("crossNetworkCompatibility.shouldHostAppDisplayProfile", emptyList())
    }
}
