/*
 * Shows a paged list of new fans, one row per fan with name, optional location and photo, and
 * reports row taps through the supplied callback. Pages arrive through the PagedListAdapter base,
 * the diff callback decides which rows match and which need rebinding, and each holder binds one
 * item. Location visibility is fixed when the adapter is built, so changing it requires a new
 * adapter.
 */
package io.wondrous.sns.streamhistory.newfans

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.meetme.util.android.bindRecyclerViewId

import com.aa.swipe.R
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.SnsStreamNewFanData
import io.wondrous.sns.livetools.LiveToolsTopFansView
import io.wondrous.sns.util.Users
import io.wondrous.sns.util.extensions.inflate

import app.ui.res.ViewUtils

class StreamNewFansAdapter(
    private val imageLoader: SnsImageLoader,
    private val locationDisplayEnabled: Boolean,
    private val clickListener: (SnsStreamNewFanData) -> Unit
) : PagedListAdapter<SnsStreamNewFanData, StreamNewFansAdapter.UserItemViewHolder>(StreamNewFanDiffItemCallback()) {

    override fun onBindViewHolder(holder: UserItemViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet; such rows are not bound
        // and keep whatever the recycled view last showed.
        getItem(position)?.let(holder::bind)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = UserItemViewHolder(parent)

    inner class UserItemViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.sns_stream_user_item_view, attachToRoot = false)) {

        init {
            // The listener is set once per holder rather than on each bind, so it looks up the
            // current item at click time instead of capturing one.
            ViewUtils.setOnClickListener(itemView) {
                // During removal or layout changes the position can be NO_POSITION, and reading an
                // item there would be out of range.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    getItem(adapterPosition)?.let { clickListener(it) }
                }
            }
        }

        fun bind(item: SnsStreamNewFanData) {
            fullNameTextView.text = item.userName
            // The location is both hidden and cleared when disabled, so a recycled row never
            // carries stale text.
            locationTextView.visibility = if (locationDisplayEnabled) View.VISIBLE else View.GONE
            locationTextView.text = if (locationDisplayEnabled) {
                Users.formatLocation(item.location.country, item.location.city, item.location.state)
            } else {
                ""
            }
            bindPhoto(item.photo)
        }

        private fun bindPhoto(photo: String?) {
            // A null or empty photo shows the bundled round placeholder avatar instead of calling
            // the image loader.
            if (photo.isNullOrEmpty()) {
                photoImageView.setImageResource(R.drawable.sns_empty_avatar_round)
            } else {
                imageLoader.loadImage(
                    photo,
                    photoImageView,
                    LiveToolsTopFansView.defaultOptions
                )
            }
        }

        private val photoImageView by bindRecyclerViewId<ImageView>(R.id.sns_user_photo)
        private val fullNameTextView by bindRecyclerViewId<TextView>(R.id.sns_user_name)
        private val locationTextView by bindRecyclerViewId<TextView>(R.id.sns_user_location)
    }

    class StreamNewFanDiffItemCallback() : DiffUtil.ItemCallback<SnsStreamNewFanData>() {

        /**
         * Rows are treated as the same fan when their network user ids match, even if other fields
         * changed.
         */
        override fun areItemsTheSame(
            oldItem: SnsStreamNewFanData,
            newItem: SnsStreamNewFanData
        ) = oldItem.networkUserId == newItem.networkUserId

        /**
         * Data-class style equality decides whether a matched row must be rebound.
         */
        override fun areContentsTheSame(
            oldItem: SnsStreamNewFanData,
            newItem: SnsStreamNewFanData
        ) = oldItem == newItem
    }
}
