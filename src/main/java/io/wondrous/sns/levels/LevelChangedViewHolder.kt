package io.wondrous.sns.levels

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import bm.IdRes2

class LevelChangedViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    /**
     * This is looked up once per holder, so rebinding does not repeat findViewById.
     */
    val rewardImage: ImageView = view.findViewById<ImageView>(IdRes2.sns_reward_image)
}
