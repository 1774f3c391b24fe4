/*
 * A deprecated open subclass that adds nothing to RewardProviderConfig and only passes the
 * container to the parent constructor.
 */
package io.wondrous.sns.data.model.rewards

import io.wondrous.sns.data.config.RewardConfigContainer
import io.wondrous.sns.data.model.RewardProviderConfig

@Deprecated(
        message = "Unnecessary wrapper around `RewardProviderConfig`",
        replaceWith = ReplaceWith("RewardProviderConfig", imports = ["io.wondrous.sns.data.model.RewardProviderConfig"])
)
open class OffersConfig(config: RewardConfigContainer) : RewardProviderConfig(config)
