/*
 * Renders a fixed row of seven streak-day cells for a streaks toast. The caller stores the day
 * items and the streak through the two setters. getItemViewType compares each position with the
 * streak's achieved day to choose an animated Lottie cell or a plain cell, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder casts the holder by that same type and fills
 * it from the item at that position.
 */
package com.aa.swipe.streaks.toasts.view

import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import androidx.core.content.ContextCompat
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.databinding.ItemLottieStreaksToastBinding
import com.aa.swipe.databinding.ItemStreaksToastBinding
import com.aa.swipe.network.domains.streaks.model.Streak
import streakday.StreakDayItem

class StreaksToastAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<StreakDayItem> = emptyList()
    private var streak: Streak? = null

    fun setItems(items: List<StreakDayItem>) {
        this.items = items
    }

    fun setStreak(streak: Streak?) {
        this.streak = streak
    }

    /**
     * The count is fixed at seven cells, one per day of the week, whatever the size of the list
     * that was set.
     */
    override fun getItemCount(): Int = ITEM_LIMIT

    // The day just achieved is animated, unless it is the last day of the week.
    override fun getItemViewType(position: Int): Int {
        // streakDayAchieved is one-based, so subtracting 1 gives the cell index: 3 maps to
        // position 2, which gets the Lottie type, while 7 maps to 6, LAST_ITEM, which stays
        // default. A null streak yields null, which matches no position, so every cell is default.
        val daysAchieved = streak?.streakDayAchieved?.minus(1)
        return when (position) {
            daysAchieved -> when (position) {
                LAST_ITEM -> VIEW_TYPE_DEFAULT
                else -> VIEW_TYPE_LOTTIE
            }
            else -> VIEW_TYPE_DEFAULT
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = items[position]
        // Dispatches on the same view type used at creation, so each cast matches the holder class
        // that onCreateViewHolder built for that type.
        when (getItemViewType(position)) {
            VIEW_TYPE_DEFAULT -> (holder as StreakViewHolder).bind(item)
            VIEW_TYPE_LOTTIE -> (holder as LottieViewHolder).bind(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_LOTTIE -> {
                val binding = ItemLottieStreaksToastBinding.inflate(inflater, parent, false)
                LottieViewHolder(binding)
            }
            else -> {
                val binding = ItemStreaksToastBinding.inflate(inflater, parent, false)
                StreakViewHolder(binding)
            }
        }
    }

    inner class StreakViewHolder(private val itemStreaksToastBinding: ItemStreaksToastBinding) :
        RecyclerView.ViewHolder(itemStreaksToastBinding.root) {
        fun bind(streak: StreakDayItem) {
            with(itemStreaksToastBinding) {
                setStreakAchieved(streak.isActive)
                toastDay.text = streak.day.toString()
                // Uses the position modulo ITEM_LIMIT, so only the seventh cell shows the open
                // chest; other cells show a gift box tinted with the ticket color when active and
                // white otherwise.
                if (bindingAdapterPosition.mod(ITEM_LIMIT) == LAST_ITEM) {
                    streakCheckMark.setImageResource(R.drawable.ic_chest_open)
                    // Clearing the tint matters because a recycled holder may still carry a
                    // gift-box tint from an earlier position.
                    streakCheckMark.imageTintList = null
                } else {
                    streakCheckMark.setImageResource(R.drawable.ic_gift_box)
                    val tintColor = if (streak.isActive) R.color.ticket else R.color.white
                    streakCheckMark.imageTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(streakCheckMark.context, tintColor))
                }
            }
        }
    }

    inner class LottieViewHolder(
        private val itemLottieStreaksToastBinding: ItemLottieStreaksToastBinding
    ) : RecyclerView.ViewHolder(itemLottieStreaksToastBinding.root) {

        fun bind(streak: StreakDayItem) {
            with(itemLottieStreaksToastBinding) {
                toastDay.text = streak.day.toString()

                // The "**" key path matches every layer of the animation, so all of its colors are
                // replaced with the ticket color.
                toastAnimation.addValueCallback(
                    KeyPath("**"),
                    LottieProperty.COLOR
                ) {
                    ContextCompat.getColor(toastAnimation.context, R.color.ticket)
                }
            }
        }
    }

    companion object {
        /**
         * Index of the final cell, one less than ITEM_LIMIT.
         */
        const val LAST_ITEM = 6
        const val ITEM_LIMIT = 7
        const val VIEW_TYPE_DEFAULT = 0
        const val VIEW_TYPE_LOTTIE = 1
    }
}
