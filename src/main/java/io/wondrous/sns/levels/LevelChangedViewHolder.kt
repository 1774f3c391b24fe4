/*
 * Holds one reward tile and looks up its reward image once, failing with an exception if the
 * layout lacks that view.
 */
package io.wondrous.sns.levels

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.aa.swipe.R

class LevelChangedViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val rewardImage: ImageView = view.findViewById<ImageView>(R.id.sns_reward_image)!!
}
