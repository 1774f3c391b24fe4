/*
 * Shows a paged list of stream viewers as rows with a round avatar, a name and, when enabled, a
 * location. Rows are bound from the paged list by position, and a tap looks up the viewer at the
 * row's current position before passing it to the click callback. The diff callback treats rows
 * with the same networkUserId as the same item and redraws them when the two viewers are not
 * equal.
 */
package io.wondrous.sns.streamhistory.viewers

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.meetme.util.android.bindRecyclerViewId
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.SnsViewer
import io.wondrous.sns.util.Users
import io.wondrous.sns.util.extensions.inflate
import com.aa.swipe.R
import app.ui.res.ViewUtils

internal class StreamViewersAdapter(private val imageLoader: SnsImageLoader, private val locationDisplayEnabled: Boolean, private val clickListener: (SnsViewer) -> Unit) :
    PagedListAdapter<SnsViewer, StreamViewersAdapter.UserItemViewHolder>(StreamViewerDiffItemCallback()) {

    /**
     * Round crossfade options whose placeholder is the same empty-avatar drawable that loadPhoto
     * sets directly when a viewer has no photo.
     */
    private val imageOptions = SnsImageLoader.ImageOptions.CIRCLE_CROSS_FADE.toBuilder().placeholderRes(R.drawable.sns_empty_avatar_round).build()
    override fun onBindViewHolder(holderItem: UserItemViewHolder, position: Int) {
        // getItem returns null for a slot the paged list has not loaded yet; such a row is not
        // bound and keeps whatever it showed before.
        getItem(position)?.let { holderItem.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = UserItemViewHolder(parent)

    inner class UserItemViewHolder(parent: ViewGroup) :
            RecyclerView.ViewHolder(parent.inflate(R.layout.sns_stream_user_item_view, false)) {
        private val photoImageView: ImageView by bindRecyclerViewId(R.id.sns_user_photo)
        private val fullNameTextView: TextView by bindRecyclerViewId(R.id.sns_user_name)
        private val locationTextView: TextView by bindRecyclerViewId(R.id.sns_user_location)

        init {
            ViewUtils.setOnClickListener(itemView) {
                // Looking up the item at tap time rather than keeping the bound one reports the
                // right viewer after rows shift; NO_POSITION means the row is detached or pending
                // layout, so the tap is ignored.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val viewer = getItem(adapterPosition) ?: return@setOnClickListener
                    clickListener(viewer)
                }
            }
        }

        fun bind(data: SnsViewer) {
            loadPhoto(data.photo.square)
            fullNameTextView.text = data.fullName
            // Both visibility and text are set on every bind, so a recycled row never shows a
            // location left over from another viewer.
            locationTextView.visibility = if (locationDisplayEnabled) View.VISIBLE else View.GONE
            locationTextView.text = if (locationDisplayEnabled) Users.formatLocation(data.location.city, data.location.state, data.location.country) else ""
        }

        private fun loadPhoto(photo: String?) {
            if (photo.isNullOrEmpty()) {
                photoImageView.setImageResource(R.drawable.sns_empty_avatar_round)
            } else {
                imageLoader.loadImage(photo, photoImageView, imageOptions)
            }
        }
    }

    internal class StreamViewerDiffItemCallback : DiffUtil.ItemCallback<SnsViewer>() {

        override fun areItemsTheSame(oldItem: SnsViewer, newItem: SnsViewer): Boolean {
            // Identity is networkUserId alone, so a viewer whose other fields change is updated in
            // place rather than removed and reinserted.
            return oldItem.networkUserId == newItem.networkUserId
        }

        override fun areContentsTheSame(oldItem: SnsViewer, newItem: SnsViewer): Boolean {
            return oldItem == newItem
        }
    }
}
