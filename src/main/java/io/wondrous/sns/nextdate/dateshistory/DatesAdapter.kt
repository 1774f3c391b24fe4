/*
 * Shows pages of date entries in a RecyclerView, one row per entry with the user's name, an info
 * line, an avatar and an optional video button. The diffing matches rows by the user's network id
 * and redraws a row when any of its fields change. Row clicks, video clicks and, when enabled,
 * long clicks look up the current item by adapter position and report it to the supplied listener.
 * Changing renderConfig or videoCallEnabled redraws every row.
 */
package io.wondrous.sns.nextdate.dateshistory

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.resources.DrawableIds
import com.aa.swipe.R
import com.meetme.util.android.Views
import com.meetme.util.android.bindRecyclerViewId
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.SnsDateData
import io.wondrous.sns.data.model.SnsDateUser
import io.wondrous.sns.model.UserRenderConfig
import io.wondrous.sns.nextdate.util.formatUserInfo
import io.wondrous.sns.util.extensions.inflate
import app.ui.res.ViewUtils

class DatesAdapter(private val imageLoader: SnsImageLoader, private val clickListener: OnItemClickListener) :
    PagedListAdapter<SnsDateData, DatesAdapter.UserItemViewHolder>(DateDiffItemCallback()) {

    /**
     * Built once and shared by every row; the round empty avatar doubles as the placeholder while
     * an image loads.
     */
    private val avatarOptions: SnsImageLoader.ImageOptions =
        SnsImageLoader.ImageOptions.CIRCLE_CROSS_FADE.toBuilder().placeholderRes(R.drawable.sns_empty_avatar_round).build()

    /**
     * Setting an equal config is ignored, so only a real change redraws the whole list.
     */
    var renderConfig = UserRenderConfig(false, false, false, false)
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    /**
     * Unlike renderConfig, any assignment redraws all rows, even one with the same value.
     */
    var videoCallEnabled: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Read at each long click, so a change takes effect without rebinding.
     */
    var longClickEnabled = false

    override fun onBindViewHolder(holder: UserItemViewHolder, position: Int) {
        // A paged list can hold null placeholders for items not yet loaded, and such rows are left
        // unbound.
        getItem(position)?.let { holder.bind(it.userInfo, videoCallEnabled) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = UserItemViewHolder(parent)

    interface OnItemClickListener {
        fun onItemClicked(item: SnsDateUser)
        fun onVideoButtonClicked(item: SnsDateUser)
        fun onItemLongClicked(data: SnsDateData): Boolean
    }

    inner class UserItemViewHolder(parent: ViewGroup)
        : RecyclerView.ViewHolder(parent.inflate(R.layout.sns_next_date_user_item_view, false)) {

        private val photoImageView: ImageView by bindRecyclerViewId(R.id.sns_next_date_user_photo)
        private val fullNameTextView: TextView by bindRecyclerViewId(R.id.sns_next_date_user_name)
        private val informationTextView: TextView by bindRecyclerViewId(R.id.sns_next_date_user_information)
        private val videoButton: ImageView by bindRecyclerViewId(R.id.sns_next_date_video_button)

        init {
            ViewUtils.setOnClickListener(itemView) {
                // Clicks are dropped while adapterPosition equals NO_POSITION, since getItem cannot look up
                // that value.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    getItem(adapterPosition)?.userInfo?.let { clickListener.onItemClicked(it) }
                }
            }
            itemView.setOnLongClickListener {
                // Long clicks are only handled while enabled by the owner
                if (!longClickEnabled) return@setOnLongClickListener false

                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // Returns the listener's answer when an item exists, and false otherwise so
                    // that the long press is not consumed.
                    getItem(adapterPosition)?.let { clickListener.onItemLongClicked(it) } ?: false
                } else false
            }

            ViewUtils.setOnClickListener(videoButton) {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    getItem(adapterPosition)?.userInfo?.let { clickListener.onVideoButtonClicked(it) }
                }
            }
        }

        fun bind(item: SnsDateUser, videoCallEnabled: Boolean) {
            fullNameTextView.text = item.fullName
            informationTextView.text = item.formatUserInfo(
                itemView.context,
                renderConfig.showGender,
                renderConfig.showLocation,
                renderConfig.showAge,
                renderConfig.hideIfNotEnoughData
            )
            // Visibility is set on every bind because a recycled row may still carry its previous
            // state.
            Views.setVisibilityFromBoolean(videoCallEnabled, videoButton)

            loadPhoto(item.photo)
        }

        private fun loadPhoto(photo: String?) {
            // A null or empty photo shows the empty avatar directly instead of calling the image
            // loader.
            if (photo.isNullOrEmpty()) {
                photoImageView.setImageResource(R.drawable.sns_empty_avatar_round)
            } else {
                imageLoader.loadImage(photo, photoImageView, avatarOptions)
            }
        }
    }

    class DateDiffItemCallback : DiffUtil.ItemCallback<SnsDateData>() {

        override fun areContentsTheSame(oldItem: SnsDateData, newItem: SnsDateData): Boolean {
            // Relies on SnsDateData equality, so any difference in its fields triggers a rebind of
            // that row.
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: SnsDateData, newItem: SnsDateData): Boolean {
            // Two entries with the same network user id count as the same row, even if their other
            // fields differ.
            return oldItem.userInfo.networkUserId == newItem.userInfo.networkUserId
        }
    }
}
