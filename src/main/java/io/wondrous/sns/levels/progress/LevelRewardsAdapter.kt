/*
 * A ListAdapter that diffs each list passed to setItems against the previous one with DIFF and
 * rebinds only changed tiles. Each bind sets the tile's content description to the reward name,
 * its opacity from the reward's lock flag, and its image through the image loader.
 */
package io.wondrous.sns.levels.progress

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.aa.swipe.R
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.levels.LevelChangedViewHolder
import io.wondrous.sns.util.extensions.inflate

/**
 * The rewards of the selected level group, one tile each; rewards the user has not reached yet
 * are drawn faded.
 */
class LevelRewardsAdapter(
    private val imageLoader: SnsImageLoader
) : ListAdapter<UserLevelRewardItem, LevelChangedViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LevelChangedViewHolder(parent.inflate(R.layout.sns_level_changed_unlocked_reward_tile, false))

    override fun onBindViewHolder(holder: LevelChangedViewHolder, position: Int) {
        val item = getItem(position)
        holder.view.contentDescription = item.reward.name
        // Locked rewards draw at half opacity; userPoints is not consulted here.
        holder.view.alpha = if (item.reward.isLocked) 0.5f else 1.0f
        imageLoader.loadImage(item.reward.imageUrl, holder.rewardImage)
    }

    fun setItems(items: List<UserLevelRewardItem>) = submitList(items)

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<UserLevelRewardItem>() {
            // A reward appearing under two levels makes two rows, since identity includes the
            // level id. Contents compare the whole item, userPoints included.
            override fun areItemsTheSame(oldItem: UserLevelRewardItem, newItem: UserLevelRewardItem) =
                oldItem.reward == newItem.reward && oldItem.level.id == newItem.level.id

            override fun areContentsTheSame(oldItem: UserLevelRewardItem, newItem: UserLevelRewardItem) =
                oldItem == newItem
        }
    }
}
