/*
 * Adapter that shows unlocked level rewards as image tiles: each row inflates the reward tile
 * layout into a LevelChangedViewHolder, and binding loads that item's image URL into the holder's
 * image through the injected image loader, with RewardItemCallback handling list diffs.
 */
package io.wondrous.sns.levels

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.aa.swipe.R

import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.levels.LevelRewardItem
import io.wondrous.sns.util.extensions.inflate

class LevelChangedRewardsAdapter(
    private val imageLoader: SnsImageLoader
) : ListAdapter<LevelRewardItem, LevelChangedViewHolder>(RewardItemCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LevelChangedViewHolder(
            parent.inflate(
                R.layout.sns_level_changed_unlocked_reward_tile,
                false
            )
        )

    override fun onBindViewHolder(holder: LevelChangedViewHolder, position: Int) {
        imageLoader.loadImage(getItem(position).imageUrl, holder.rewardImage)
    }

}
