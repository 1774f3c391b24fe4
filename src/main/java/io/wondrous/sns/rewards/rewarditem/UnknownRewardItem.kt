/*
 * Reward entry keeping the given type, with icon, description and earn-text ids starting at 0 and
 * reassignable.
 */
package io.wondrous.sns.rewards.rewarditem

import io.wondrous.sns.data.model.rewards.RewardType

class UnknownRewardItem(
        val type: RewardType
) : RewardItem() {
    override var icon: Int = 0
    override var description: Int = 0
    override var earnText: Int = 0
    override var buttonPayoutAmount: Int? = null
}
