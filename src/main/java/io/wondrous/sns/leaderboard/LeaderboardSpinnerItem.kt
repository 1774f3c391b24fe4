/*
 * Defines the closed set of leaderboard list entries: a string-resource header, a global board
 * with its sort type, icons, label and log marker, a contest with a viewer banner-click flag, and
 * an empty placeholder.
 */
package io.wondrous.sns.leaderboard

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.aa.swipe.R
import io.wondrous.sns.data.contests.SnsContest
import io.wondrous.sns.data.model.LeaderboardSortType

sealed class LeaderboardSpinnerItem {
    data class Header(@StringRes val stringResId: Int) : LeaderboardSpinnerItem()

    data class Global(
        val leaderboardType: LeaderboardSortType,
        @DrawableRes val imageBackgroundResourceId: Int,
        @DrawableRes val imageResourceId: Int,
        @DrawableRes val coloredImageResourceId: Int,
        @StringRes val textResourceId: Int,
        val logsMarker: String
    ) : LeaderboardSpinnerItem()

    /**
     * isBannerClickedByViewer takes part in data-class equality, so two items for the same contest
     * differ when only this flag changes.
     */
    data class Contest(val snsContest: SnsContest, val isBannerClickedByViewer: Boolean) : LeaderboardSpinnerItem()
    /**
     * EmptyView carries no data; the id extension yields null for it and isItem() returns false.
     */
    object EmptyView : LeaderboardSpinnerItem()

    companion object {
        @JvmField
        val popularItem = Global(
            LeaderboardSortType.POPULAR,
            R.drawable.sns_favorite_pill,
            R.drawable.sns_ic_star_white_micro,
            R.drawable.sns_ic_leader_popular,
            R.string.sns_leaderboard_tab_most_popular,
            "popular"
        )

        @JvmField
        val diamondsItem = Global(
            LeaderboardSortType.DIAMONDS,
            R.drawable.sns_diamond_pill_leaderboards,
            R.drawable.sns_ic_list_diamond_white,
            R.drawable.sns_ic_leader_diamond,
            R.string.sns_leaderboard_tab_top_diamonds,
            "diamonds"
        )
    }
}
