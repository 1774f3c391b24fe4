/*
 * Shows paged stream-history entries in a RecyclerView, one card per broadcast with its start
 * date, time range, counters, an optional description and an optional top-gifters strip. The
 * adapter compares pages by broadcastId and hands each row to an inner view holder. The holder
 * wires its clicks once when it is created and fills its views on every bind. Each click finds the
 * current row through adapterPosition and getItem, then passes the item to one of two listener
 * interfaces supplied by the caller.
 */
package io.wondrous.sns.streamhistory.history

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.meetme.util.android.bindRecyclerViewId
import io.wondrous.sns.data.model.SnsHistoryTopGifter
import io.wondrous.sns.data.model.SnsStreamHistoryData
import io.wondrous.sns.util.extensions.inflate
import java.text.DateFormat
import java.text.NumberFormat
import com.aa.swipe.R
import app.ui.res.ViewUtils

/**
 * Both listeners are held for the adapter's lifetime and shared by every holder, which reaches
 * them because the holder is an inner class.
 */
class StreamHistoryAdapter(
    private val topGifterClickListener: OnTopGifterClickListener,
    private val itemsClickListener: OnItemsClickListener
) : PagedListAdapter<SnsStreamHistoryData, StreamHistoryAdapter.StreamHistoryViewHolder>(
    StreamHistoryDiffItemCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StreamHistoryViewHolder(parent)

    override fun onBindViewHolder(holder: StreamHistoryViewHolder, position: Int) {
        // getItem returns null for placeholders a PagedList has not loaded yet. Such rows are left
        // unbound and keep whatever the recycled holder last showed.
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    class StreamHistoryDiffItemCallback : DiffUtil.ItemCallback<SnsStreamHistoryData>() {

        /**
         * Identity is the broadcastId, so an entry whose other fields change is rebound in place
         * rather than removed and re-inserted.
         */
        override fun areItemsTheSame(oldItem: SnsStreamHistoryData, newItem: SnsStreamHistoryData): Boolean = oldItem.broadcastId == newItem.broadcastId

        override fun areContentsTheSame(oldItem: SnsStreamHistoryData, newItem: SnsStreamHistoryData): Boolean = oldItem == newItem
    }

    /**
     * onMoreClick receives the whole stream entry, while onTopGifterClick receives only the single
     * gifter that was tapped.
     */
    interface OnTopGifterClickListener {

        fun onMoreClick(item: SnsStreamHistoryData)

        fun onTopGifterClick(item: SnsHistoryTopGifter)
    }

    interface OnItemsClickListener {

        fun onDiamondsClicked(item: SnsStreamHistoryData)

        fun onViewersClicked(item: SnsStreamHistoryData)

        fun onNewFansClicked(item: SnsStreamHistoryData)
    }

    /**
     * Declared inner so its click handlers can call the adapter's getItem.
     */
    inner class StreamHistoryViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        parent.inflate(R.layout.sns_stream_history_item, false)
    ) {

        private val startDateTextView: TextView by bindRecyclerViewId(R.id.sns_stream_history_start_date)
        private val timePeriodTextView: TextView by bindRecyclerViewId(R.id.sns_stream_history_time_period)
        private val diamondsTextView: TextView by bindRecyclerViewId(R.id.sns_stream_history_diamonds)
        private val viewersTextView: TextView by bindRecyclerViewId(R.id.sns_stream_history_viewers)
        private val newFansTextView: TextView by bindRecyclerViewId(R.id.sns_stream_history_new_fans)
        private val descriptionHeader: View by bindRecyclerViewId(R.id.sns_stream_history_description_header)
        private val descriptionTextView: TextView by bindRecyclerViewId(R.id.sns_stream_history_description)
        private val topGiftersHeader: View by bindRecyclerViewId(R.id.sns_stream_history_top_gifters_header)
        private val topGiftersView: TopGiftersView by bindRecyclerViewId(R.id.sns_stream_history_top_gifters)
        private val topGiftersDivider: View by bindRecyclerViewId(R.id.sns_stream_history_top_gifters_divider)
        private val baseInfoDivider: View by bindRecyclerViewId(R.id.sns_stream_history_base_info_divider)
        private val diamondsContainer: View by bindRecyclerViewId(R.id.sns_stream_history_diamonds_container)
        private val viewersContainer: View by bindRecyclerViewId(R.id.sns_stream_history_viewers_container)
        private val newFansContainer: View by bindRecyclerViewId(R.id.sns_stream_history_new_fans_container)
        /**
         * Formatters are built once per holder from the context. getTimeFormat follows the
         * device's 12- or 24-hour setting.
         */
        private val dateFormat: DateFormat = android.text.format.DateFormat.getMediumDateFormat(itemView.context)
        private val timeFormat: DateFormat = android.text.format.DateFormat.getTimeFormat(itemView.context)
        private val numberFormat: NumberFormat = NumberFormat.getNumberInstance()

        init {
            // Listeners are set once here, not in bind. They look up the item when the click
            // happens, so a recycled holder never reports a stale row. NO_POSITION clicks, which
            // occur while a row is being removed, and null placeholder items are ignored.
            topGiftersView.setTopGifterListener(
                topGifterListener = topGifterClickListener::onTopGifterClick,
                moreListener = { if (adapterPosition != RecyclerView.NO_POSITION) topGifterClickListener.onMoreClick(getItem(adapterPosition) ?: return@setTopGifterListener) }
            )
            ViewUtils.setOnClickListener(diamondsContainer) { if (adapterPosition != RecyclerView.NO_POSITION) itemsClickListener.onDiamondsClicked(getItem(adapterPosition) ?: return@setOnClickListener) }
            ViewUtils.setOnClickListener(newFansContainer) { if (adapterPosition != RecyclerView.NO_POSITION) itemsClickListener.onNewFansClicked(getItem(adapterPosition) ?: return@setOnClickListener) }
            ViewUtils.setOnClickListener(viewersContainer) { if (adapterPosition != RecyclerView.NO_POSITION) itemsClickListener.onViewersClicked(getItem(adapterPosition) ?: return@setOnClickListener) }
        }

        fun bind(item: SnsStreamHistoryData) {
            startDateTextView.text = dateFormat.format(item.startOfStream)
            // Only the start gets a date. A stream that crosses midnight shows the start date with
            // the two times.
            timePeriodTextView.text = itemView.resources.getString(
                R.string.sns_stream_history_time_period,
                timeFormat.format(item.startOfStream),
                timeFormat.format(item.endOfStream)
            )
            // The counts are grouped by the default locale, so 12345 becomes "12,345" in US
            // English.
            diamondsTextView.text = numberFormat.format(item.diamondsCount)
            viewersTextView.text = numberFormat.format(item.viewersCount)
            newFansTextView.text = numberFormat.format(item.newFansCount)
            val hasDescription = item.description.isNullOrEmpty().not()
            val hasTopGifters = item.topGifters.isNullOrEmpty().not()
            // The divider between description and top gifters only shows when both sections are present
            topGiftersDivider.isVisible = hasDescription && hasTopGifters
            // The base divider is hidden only when both sections are missing. For example, a
            // description with no gifters keeps baseInfoDivider visible and hides
            // topGiftersDivider.
            baseInfoDivider.isGone = hasDescription.not() && hasTopGifters.not()
            bindDescription(item)
            bindTopGifters(item)
        }

        private fun bindDescription(item: SnsStreamHistoryData) {
            // Both branches set visibility explicitly because a recycled holder may still carry
            // the previous row's state.
            if (item.description.isNullOrEmpty()) {
                descriptionHeader.isGone = true
                descriptionTextView.isGone = true
            } else {
                descriptionHeader.isVisible = true
                descriptionTextView.isVisible = true
                descriptionTextView.text = item.description
            }
        }

        private fun bindTopGifters(item: SnsStreamHistoryData) {
            // Copying the property into a local lets the null check smart-cast it for
            // setTopGifters.
            val topGifters = item.topGifters
            if (topGifters.isNullOrEmpty()) {
                topGiftersHeader.isGone = true
                topGiftersView.isGone = true
            } else {
                topGiftersHeader.isVisible = true
                topGiftersView.isVisible = true
                topGiftersView.setTopGifters(topGifters)
            }
        }
    }
}
