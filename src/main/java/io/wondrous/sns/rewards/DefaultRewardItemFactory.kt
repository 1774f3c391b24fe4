/*
 * Turns a reward provider into the item shown for it: a rewarded-video provider gets a fixed item
 * type, and any other provider builds its own.
 */
package io.wondrous.sns.rewards

import io.wondrous.sns.data.model.rewards.RewardType
import io.wondrous.sns.rewards.rewarditem.RewardItem
import io.wondrous.sns.rewards.rewarditem.RewardedVideoRewardItem
import sns.rewards.RewardProvider
import javax.inject.Inject

@Deprecated("To be replaced with a composite factory, with contributions from each third party type=>item")
class DefaultRewardItemFactory @Inject constructor() : RewardItem.Factory {

    /**
     * Matches on apiName, not on the type object itself.
     */
    override fun create(provider: RewardProvider): RewardItem =
        if (provider.type.apiName == RewardType.REWARDED_VIDEO.apiName) {
            RewardedVideoRewardItem()
        } else {
            provider.createRewardItem()
        }
}
