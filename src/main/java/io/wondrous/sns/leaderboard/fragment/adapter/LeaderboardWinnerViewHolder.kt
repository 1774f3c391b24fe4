/*
 * Item holder for the top contest entries, which use the winner layout. It colours the row, its
 * text, its divider and its star icon from the contest style. It reapplies that styling only when
 * the bound style differs from the previous one, so holders reused within one contest skip
 * rebuilding drawables. The pressed-state background is a ripple over a solid colour on API 21 and
 * above, and a state list drawable below that.
 */
package io.wondrous.sns.leaderboard.fragment.adapter


import com.aa.swipe.R
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.util.StateSet
import android.view.View
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.leaderboard.fragment.LeaderboardActionsCallback
import io.wondrous.sns.leaderboard.fragment.model.LeaderboardItem

class LeaderboardWinnerViewHolder(
    view: View,
    imageLoader: SnsImageLoader,
    callback: LeaderboardActionsCallback,
    locationEnabled: Boolean,
    isLiveIndicatorEnabled: Boolean
) : LeaderboardViewHolder<LeaderboardItem.Contest>(
    view, imageLoader, callback, locationEnabled, isLiveIndicatorEnabled
) {
    /**
     * Winner rows always show the diamond earnings icons.
     */
    init {
        adapterItemView.setEarningsIcons(
            R.drawable.sns_diamond_pill_leaderboards,
            R.drawable.sns_ic_list_diamond_white
        )
    }

    override fun bind(item: LeaderboardItem.Contest, position: Int, items: List<Any>) {
        // Read before super.bind, so it compares against whatever item this holder bound last; a
        // null previous item gives a null style, which counts as changed.
        val styleHasChanged = this.item?.style != item.style
        super.bind(item, position, items)
        if (styleHasChanged) {
            val backgroundColor = item.style.primaryColor
            val selectorColor = item.style.secondaryColor
            adapterItemView.setTextColors(backgroundColor, selectorColor, item.style.textColor)
            // A new background drawable is built on each style change, so the press colours always
            // match the current contest.
            adapterItemView.background = createBackground(backgroundColor, selectorColor)
            // The divider shares the pressed colour rather than the background colour.
            itemDivider.background = ColorDrawable(selectorColor)
            adapterItemView.setStarIconView(item.style.favoriteTheme)
        }
    }

    // Pressed-state background: a ripple on API 21+, a state list before that
    private fun createBackground(backgroundColor: Int, selectorColor: Int): Drawable {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val rippleStateList = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
                intArrayOf(selectorColor, backgroundColor)
            )
            // Pressed uses the secondary colour and any other state uses the primary. The null
            // content and opaque black mask limit the ripple to the view's bounds without tinting
            // it.
            val ripple = RippleDrawable(rippleStateList, null, ColorDrawable(Color.BLACK))
            // The solid primary colour sits beneath the ripple so the row keeps its colour when
            // idle.
            LayerDrawable(arrayOf<Drawable>(ColorDrawable(backgroundColor), ripple))
        } else {
            // The pressed state is added before the wild card because a StateListDrawable uses the
            // first matching entry, and WILD_CARD matches every state.
            StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(selectorColor))
                addState(StateSet.WILD_CARD, ColorDrawable(backgroundColor))
            }
        }
    }
}
