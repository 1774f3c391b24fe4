/*
 * Paged adapter for the monthly bonus history cards. Each card gets a color from a string-array
 * resource, cycled by position. The diff callback treats rows with the same award month as the
 * same item and redraws a row when any field changes.
 */
package io.wondrous.sns.bonus.adapter

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.meetme.util.annotation.Mockable
import io.wondrous.sns.data.model.SnsStreamerBonusMonthData
import android.view.ViewGroup

@Mockable
open class BonusHistoryAdapter : PagedListAdapter<SnsStreamerBonusMonthData, MonthViewHolder>(BonusMonthDiffCallback) {

    /**
     * Filled in onAttachedToRecyclerView; binding before that throws, and an empty array makes the modulo below divide by
     * zero.
     */
    private lateinit var cardColors: Array<String>

    override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
        val model = getItem(position) ?: return
        // The position wraps around the color list: with 3 colors, position 4 uses index 1. A null
        // item, such as a placeholder, is left unbound.
        holder.bind(model, cardColors[position % cardColors.size])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
        return MonthViewHolder(parent = parent)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        cardColors = recyclerView.context.resources.getStringArray(R.array.snsBonusHistoryCardColors)
    }

    object BonusMonthDiffCallback : DiffUtil.ItemCallback<SnsStreamerBonusMonthData>() {

        override fun areContentsTheSame(
            oldItem: SnsStreamerBonusMonthData,
            newItem: SnsStreamerBonusMonthData
        ): Boolean {
            // Compares by equals, so a change to any field redraws the card.
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: SnsStreamerBonusMonthData,
            newItem: SnsStreamerBonusMonthData
        ): Boolean {
            // The award month is the row's identity, so two entries for one month are taken as one
            // item.
            return oldItem.awardMonth == newItem.awardMonth
        }
    }
}
