package io.wondrous.sns.levels

import androidx.recyclerview.widget.DiffUtil
import io.wondrous.sns.data.model.levels.LevelRewardItem

/**
 * Reward tiles are the same tile when their reward name matches; contents compare by value.
 */
object RewardItemCallback : DiffUtil.ItemCallback<LevelRewardItem>() {

    override fun areItemsTheSame(oldItem: LevelRewardItem, newItem: LevelRewardItem): Boolean =
        oldItem.name == newItem.name

    override fun areContentsTheSame(oldItem: LevelRewardItem, newItem: LevelRewardItem): Boolean =
        oldItem == newItem
}
