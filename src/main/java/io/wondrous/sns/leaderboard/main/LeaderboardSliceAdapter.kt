/*
 * Shows leaderboard time slices as checkable rows and tracks which one is selected.
 * onBindViewHolder checks the row whose item equals selectedSlice. A tap reads the holder's
 * current position, reports that slice to the listener, then selects it, which redraws every row.
 */
package io.wondrous.sns.leaderboard.main


import com.aa.swipe.R
import adapter.ItemListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.leaderboard.LeaderboardSlice
import app.ui.res.ViewUtils

internal class LeaderboardSliceAdapter(private val clickListener: SliceClickListener) :
    ItemListAdapter<LeaderboardSlice, LeaderboardSliceViewHolder>() {

    /**
     * Starts as THIS_WEEK. Assigning it directly does not redraw rows; select does.
     */
    var selectedSlice = LeaderboardSlice.THIS_WEEK

    override fun onBindViewHolder(holder: LeaderboardSliceViewHolder, position: Int) {
        val item = getItem(position)
        holder.textView.run {
            setText(item.label)
            isChecked = item == selectedSlice
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderboardSliceViewHolder {
        val holder = LeaderboardSliceViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.sns_leaderboard_timeslice, parent, false)
        )

        ViewUtils.setOnClickListener(holder.itemView) {
            // The position is read at tap time because the holder is reused for other rows. A tap
            // that comes during a pending layout change gives NO_POSITION and is dropped.
            val adapterPosition = holder.adapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                val item = getItem(adapterPosition)
                // The listener is called before selectedSlice changes, so it still sees the old
                // selection if it reads it.
                clickListener.onSliceClicked(item)
                select(item)
                notifyDataSetChanged()
            }
        }

        return holder
    }

    fun select(value: LeaderboardSlice) {
        selectedSlice = value
        notifyDataSetChanged()
    }

    /**
     * The stable id is the slice's enum ordinal, so each slice keeps the same id wherever it sits
     * in the list.
     */
    override fun getItemId(position: Int) = getItem(position).ordinal.toLong()

    interface SliceClickListener {

        fun onSliceClicked(slice: LeaderboardSlice)
    }
}
