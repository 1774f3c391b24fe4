/*
 * Reward entry with fixed drawable and string ids and a type defaulting to REWARDED_VIDEO; its
 * payout is a var, so callers can set it after construction.
 */
package io.wondrous.sns.rewards.rewarditem

import io.wondrous.sns.data.model.rewards.RewardType
import com.aa.swipe.R

class RewardedVideoRewardItem(val type: RewardType = RewardType.REWARDED_VIDEO) : RewardItem() {
    override val icon: Int = R.drawable.ic_bc_earn_video
    override val description: Int = R.string.sns_reward_menu_video
    override val earnText: Int = R.string.sns_reward_menu_earn_text
    override var buttonPayoutAmount: Int? = null
}
