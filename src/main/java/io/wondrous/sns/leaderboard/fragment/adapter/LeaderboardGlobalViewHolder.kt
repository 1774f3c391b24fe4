/*
 * Item holder for the default leaderboard layout. It is used for every global entry and for
 * contest entries ranked below the winner count. Its only addition to the base holder is choosing
 * the earnings icons once, at construction, from the leaderboard type. The location flag it
 * receives becomes the base holder's details switch.
 */
package io.wondrous.sns.leaderboard.fragment.adapter


import com.aa.swipe.R
import android.view.View
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.LeaderboardSortType
import io.wondrous.sns.leaderboard.LeaderboardSpinnerItem
import io.wondrous.sns.leaderboard.LeaderboardType
import io.wondrous.sns.leaderboard.fragment.LeaderboardActionsCallback
import io.wondrous.sns.leaderboard.fragment.model.LeaderboardItem

class LeaderboardGlobalViewHolder(
    view: View,
    imageLoader: SnsImageLoader,
    callback: LeaderboardActionsCallback,
    leaderboardType: LeaderboardType,
    locationEnabled: Boolean,
    isLiveIndicatorEnabled: Boolean
) : LeaderboardViewHolder<LeaderboardItem.Global>(
    view,
    imageLoader,
    callback,
    locationEnabled,
    isLiveIndicatorEnabled
) {
    init {
        when (leaderboardType) {
            is LeaderboardType.Global -> {
                // A global board's sort type picks its spinner config, whose two resource ids
                // supply the earnings pill background and icon.
                val config = when (leaderboardType.leaderboardId) {
                    LeaderboardSortType.POPULAR -> LeaderboardSpinnerItem.popularItem
                    LeaderboardSortType.DIAMONDS -> LeaderboardSpinnerItem.diamondsItem
                }
                adapterItemView.setEarningsIcons(
                    config.imageBackgroundResourceId,
                    config.imageResourceId
                )
            }
            is LeaderboardType.Contest -> {
                // Contest boards always use the diamond pill and white diamond icon, the same pair
                // the winner holder sets.
                adapterItemView.setEarningsIcons(
                    R.drawable.sns_diamond_pill_leaderboards,
                    R.drawable.sns_ic_list_diamond_white
                )
            }
        }
    }
}
