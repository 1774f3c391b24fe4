/*
 * Pages suggested videos into grid cells that show an avatar, a name, a viewer count and a follow
 * toggle. Follow state is kept in the adapter's own followedSuggestions set, not in the items.
 * bind reads that set, addFollowedSuggestions merges a batch into it and rebinds everything, and
 * updateFollowState changes one entry and sends a Boolean payload, so only that cell's toggle is
 * redrawn. Taps on a cell or on its follow button are passed to the OnItemClickListener with the
 * bound item.
 */
package io.wondrous.sns.broadcast.end.viewer.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.meetme.util.androidx.recyclerview.RecyclerListViewHolder
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.ui.views.SnsViewersCountView
import io.wondrous.sns.util.extensions.inflate
import com.aa.swipe.R
import app.ui.res.ViewUtils

internal class BroadcastEndViewerSuggestionsAdapter(
    val imageLoader: SnsImageLoader,
    val clickListener: OnItemClickListener
) : PagedListAdapter<VideoItem, BroadcastEndViewerSuggestionsAdapter.SuggestionViewHolder>(
    BroadcastEndViewerSuggestionsAdapter.SuggestionsDiffItemCallback()
) {

    /**
     * Lookups rely on VideoItem equality, so an item counts as followed only if an equal item is
     * in the set.
     */
    private val followedSuggestions = mutableSetOf<VideoItem>()

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        // A paged list can hold null placeholders for items that have not loaded yet, and those
        // rows are left unbound.
        val suggestion = getItem(position) ?: return
        holder.bind(suggestion, position, emptyList())
    }

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            // The payload carries the follow state
            holder.setFollowed(payloads[0] as Boolean)
        } else {
            // With no payload, the superclass falls through to the two-argument onBindViewHolder
            // and does a full bind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        return SuggestionViewHolder(parent)
    }

    inner class SuggestionViewHolder(parent: ViewGroup) : RecyclerListViewHolder<VideoItem>(
        parent.inflate(R.layout.sns_broadcast_end_viewer_suggestion_item, false)
    ) {
        private val previewImage: ImageView = itemView.findViewById<ImageView>(R.id.sns_broadcast_end_viewer_suggestions_preview)!!
        private val nameText: TextView = itemView.findViewById<TextView>(R.id.sns_broadcast_end_viewer_suggestions_name)!!
        private val followButton: ToggleButton =
            itemView.findViewById<ToggleButton>(R.id.sns_broadcast_end_viewer_suggestions_follow)!!
        private val viewersCountView: SnsViewersCountView =
            itemView.findViewById<SnsViewersCountView>(R.id.sns_broadcast_end_viewer_suggestions_stream_views)!!

        init {
            ViewUtils.setClickListener(itemView) {
                // item is the one set by the last bind, so taps made before any bind are ignored.
                item?.let {
                    clickListener.onItemClicked(it)
                }
            }

            ViewUtils.setClickListener(followButton) {
                // The listener only reports the tap. The toggle is brought back in line with the
                // set the next time setFollowed runs for this cell.
                item?.let {
                    clickListener.onFollowClicked(it)
                }
            }
        }

        override fun bind(item: VideoItem, position: Int, items: List<Any>) {
            super.bind(item, position, items)
            val userDetails = item.video.userDetails

            if (userDetails?.profilePicSquare != null) {
                // Only remote pictures are cropped to a circle; the default drawable is loaded
                // without options.
                imageLoader.loadImage(userDetails.profilePicSquare, previewImage, SnsImageLoader.ImageOptions.CIRCLE)
            } else {
                imageLoader.loadImage(R.drawable.sns_ic_default_profile_50_normal, previewImage)
            }

            nameText.text = userDetails?.fullName
            viewersCountView.setCount(item.video.totalViewers.toLong())
            setFollowed(followedSuggestions.contains(item))
        }

        fun setFollowed(follow: Boolean) {
            followButton.isChecked = follow
        }
    }

    fun addFollowedSuggestions(suggestions: Set<VideoItem>) {
        followedSuggestions.addAll(suggestions)
        // Any visible item may be in the new batch, so every row is rebound.
        notifyDataSetChanged()
    }

    fun updateFollowState(suggestion: VideoItem, isFollowed: Boolean) {
        if (isFollowed) {
            followedSuggestions.add(suggestion)
        } else {
            followedSuggestions.remove(suggestion)
        }

        currentList?.apply {
            // indexOf uses equality. When the item is not in the list, no rebind happens, but the
            // set still changes, so the cell shows the right state when it is bound later.
            indexOf(suggestion).let { index ->
                if (index != -1) {
                    // The Boolean reaches the payload branch of onBindViewHolder, which sets only
                    // the toggle and does not reload the image.
                    notifyItemChanged(index, isFollowed)
                }
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClicked(videoItem: VideoItem)

        fun onFollowClicked(videoItem: VideoItem)
    }

    class SuggestionsDiffItemCallback : DiffUtil.ItemCallback<VideoItem>() {

        override fun areContentsTheSame(oldItem: VideoItem, newItem: VideoItem) = oldItem == newItem

        /**
         * Items are matched by video objectId, so a refreshed copy of the same video is treated as
         * the same item, and then areContentsTheSame compares the whole item.
         */
        override fun areItemsTheSame(oldItem: VideoItem, newItem: VideoItem) = oldItem.video.objectId == newItem.video.objectId
    }
}
