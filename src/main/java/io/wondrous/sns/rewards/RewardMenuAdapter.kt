package io.wondrous.sns.rewards

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.aa.swipe.R

import io.wondrous.sns.data.model.rewards.RewardType
import io.wondrous.sns.rewards.rewarditem.RewardItem
import io.wondrous.sns.rewards.rewarditem.RewardedVideoRewardItem
import io.wondrous.sns.util.extensions.inflate

import sns.rewards.RewardProvider

import app.ui.res.ViewUtils

/**
 * Each row pairs a provider with its item. Row state lives on the item and is changed by the host,
 * which then notifies the row.
 */
class RewardMenuAdapter(
    private val rewardMenuListener: RewardMenuListener,
    private val rewardsViewModel: RewardsViewModel,
    private val placementName: String,
    private val formatter: RewardButtonTextFormatter
) : RecyclerView.Adapter<RewardMenuAdapter.RewardsHolder>() {

    /**
     * Positions here are the RecyclerView positions. setItems replaces the whole list.
     */
    private val items = mutableListOf<Pair<RewardProvider, RewardItem>>()

    /**
     * Matches by provider equality and returns the first match, or null if the provider is not
     * listed.
     */
    fun findItem(provider: RewardProvider): Pair<RewardProvider, RewardItem>? {
        return items.find { it.first == provider }
    }

    /**
     * Uses Pair equality and returns -1 when the pair is no longer in the list, for example after
     * setItems replaced it.
     */
    fun indexOfItem(item: Pair<RewardProvider, RewardItem>): Int {
        return items.indexOf(item)
    }

    override fun onBindViewHolder(holder: RewardsHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RewardsHolder(
        parent.inflate(R.layout.sns_reward_menu_item, false),
        rewardMenuListener,
        rewardsViewModel
    )

    /**
     * Copies the elements into this adapter's own list and rebinds every row.
     */
    fun setItems(list: List<Pair<RewardProvider, RewardItem>>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    inner class RewardsHolder(view: View, private val listener: RewardMenuListener, private val rewardsViewModel: RewardsViewModel) : RecyclerView.ViewHolder(view) {
        private val categoryImage: ImageView = view.findViewById(R.id.sns_reward_menu_category_image)!!
        private val categoryDescription: TextView = view.findViewById(R.id.sns_reward_menu_category_description)!!
        private val loadingSpinner: ProgressBar = view.findViewById(R.id.sns_reward_menu_loader)!!
        private val earnButton: TextView = view.findViewById(R.id.sns_reward_menu_earn)!!
        private val disabledView: TextView = view.findViewById(R.id.sns_reward_menu_disabled)!!

        fun bind(providerItem: Pair<RewardProvider, RewardItem>) {
            val provider = providerItem.first
            val rewardItem = providerItem.second
            // Must run before formatButtonText below, which may read the payout. The payout is
            // null when the provider has no config.
            if (rewardItem is RewardedVideoRewardItem) {
                rewardItem.buttonPayoutAmount = provider.config?.cachedId
            }
            categoryImage.setImageResource(rewardItem.iconRes)
            categoryDescription.setText(rewardItem.descriptionRes)
            // While isAvailable is set, the row shows only the spinner. The host clears it once
            // the provider reports back.
            if (rewardItem.isAvailable) {
                loadingSpinner.visibility = View.VISIBLE
                earnButton.visibility = View.GONE
                disabledView.visibility = View.GONE
            } else {
                loadingSpinner.visibility = View.GONE
                // isClaimed holds whether the provider reported ads loaded. Offerwall rows also
                // ask the view model whether an offer exists for this placement.
                if (rewardItem.isClaimed) {
                    if (provider.type.getCategory() == RewardType.categoryOfferwall) {
                        val isAvailable = rewardsViewModel.isOfferAvailable(placementName, RewardType.categoryOfferwall, provider.config)
                        earnButton.visibility = if (isAvailable) View.VISIBLE else View.GONE
                        disabledView.visibility = if (isAvailable) View.GONE else View.VISIBLE
                    } else {
                        earnButton.visibility = View.VISIBLE
                        disabledView.visibility = View.GONE
                    }

                    // The earn button is hidden in every other branch, so its text and click
                    // handler are only set here.
                    earnButton.text = formatter.formatButtonText(rewardItem)
                    ViewUtils.setClickListener(earnButton, View.OnClickListener {
                        listener.onRewardClick(providerItem, placementName)
                    })
                } else {
                    disabledView.visibility = View.VISIBLE
                    earnButton.visibility = View.GONE
                }
            }
        }
    }

    interface RewardMenuListener {
        fun onRewardClick(rewardItem: Pair<RewardProvider, RewardItem>, placementName: String)
    }
}
