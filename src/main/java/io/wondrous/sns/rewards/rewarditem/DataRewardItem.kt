/*
 * Reward entry whose type, resource ids and optional payout all come from constructor arguments.
 */
package io.wondrous.sns.rewards.rewarditem

import io.wondrous.sns.data.model.rewards.RewardType

data class DataRewardItem(
        val type: RewardType,
        override val icon: Int,
        override val description: Int,
        override val earnText: Int,
        override val buttonPayoutAmount: Int? = null
) : RewardItem()
