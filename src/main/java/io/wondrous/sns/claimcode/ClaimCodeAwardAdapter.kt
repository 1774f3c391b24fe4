/*
 * Lists the awards from a successful claim, one row per ClaimCodeAward with its name and an image
 * loaded through the injected SnsImageLoader. The view type doubles as the layout resource to
 * inflate, so getItemViewType alone decides which row layout is used.
 */
package io.wondrous.sns.claimcode

import com.meetme.util.androidx.recyclerview.DelegateRecyclerListAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.claimcode.ClaimCodeAward
import io.wondrous.sns.util.extensions.inflate
import com.aa.swipe.R

class ClaimCodeAwardAdapter internal constructor(
    private val imageLoader: SnsImageLoader
) : DelegateRecyclerListAdapter<ClaimCodeAward, ClaimCodeAwardAdapter.ClaimCodeAwardHolder>() {

    override fun onBindViewHolder(holder: ClaimCodeAwardHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClaimCodeAwardHolder {
        // viewType is the layout id returned by getItemViewType, so it is inflated directly
        // without a lookup table.
        return ClaimCodeAwardHolder(parent.inflate(viewType, false))
    }

    // A single award is shown with the larger layout
    override fun getItemViewType(position: Int): Int {
        return when {
            // The choice depends on the whole list, not on one row: with one item that row uses
            // the big layout, and with two or more items every row uses the normal one.
            itemCount == 1 -> R.layout.sns_claim_code_reward_big_item
            else -> R.layout.sns_claim_code_reward_item
        }
    }

    inner class ClaimCodeAwardHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Both layouts chosen in getItemViewType must contain these ids, because a missing view
         * throws here when the holder is created.
         */
        val rewardText: TextView = view.findViewById(R.id.sns_claim_code_reward_text)!!
        val rewardImage: ImageView = view.findViewById(R.id.sns_claim_code_reward_img)!!

        fun bind(award: ClaimCodeAward) {
            rewardText.text = award.name
            imageLoader.loadImage(award.image, rewardImage)
        }
    }
}
