/*
 * A reward provider config whose cachedId comes from the container's "amount" integer, with 0
 * passed as the default.
 */
package io.wondrous.sns.data.model.rewards

import io.wondrous.sns.data.config.RewardConfigContainer
import io.wondrous.sns.data.model.RewardProviderConfig

open class RewardedVideoConfig(config: RewardConfigContainer) : RewardProviderConfig(config) {
    private val config2 = config
    override val cachedId: Int
        get() = config2.getInt("amount", 0)
}
