/*
 * Shows a paged list of blocked users with avatar, name, a selection marker and when each user was
 * blocked. A tap on a row passes that user and its position to the click listener. Rows whose item
 * has not loaded yet (null placeholders) are not bound. Users blocked more than one calendar month
 * ago show fixed text, and newer ones show the block date with the year.
 */
package io.wondrous.sns.blockedusers.adapter

import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.meetme.util.android.bindRecyclerViewId
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.SnsBlockedUser
import io.wondrous.sns.util.extensions.inflate
import java.util.Calendar
import com.aa.swipe.R
import app.ui.res.ViewUtils

/**
 * diffCallback decides which rows PagedListAdapter rebinds when a new page list arrives.
 */
class BlockedUsersAdapter(
    private val imageLoader: SnsImageLoader,
    private val clickListener: (SnsBlockedUser, Int) -> Unit,
    diffCallback: DiffUtil.ItemCallback<SnsBlockedUser>
) : PagedListAdapter<SnsBlockedUser, BlockedUsersAdapter.BlockedUserViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BlockedUserViewHolder(parent)

    override fun onBindViewHolder(holder: BlockedUserViewHolder, position: Int) {
        val item = getItem(position)
        // A null item is a paged placeholder that has not loaded yet, so the holder is not bound
        // for it.
        if (item != null) {
            holder.bind(item)
        }
    }

    private companion object {
        /**
         * Shared by all rows: a round crossfaded avatar that shows the empty-avatar drawable while
         * it loads.
         */
        val defaultAvatarOptions = SnsImageLoader.ImageOptions.CIRCLE_CROSS_FADE.toBuilder()
            .placeholderRes(R.drawable.sns_empty_avatar_round)
            .build()
    }

    inner class BlockedUserViewHolder(
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(parent.inflate(R.layout.sns_blocked_user_item, false)) {

        private val dateView: TextView by bindRecyclerViewId(R.id.sns_blocked_user_date)
        private val usernameView: TextView by bindRecyclerViewId(R.id.sns_blocked_user_name)
        private val selectedView: View by bindRecyclerViewId(R.id.sns_blocked_user_selected)
        private val photoView: ImageView by bindRecyclerViewId(R.id.sns_blocked_user_photo)

        init {
            ViewUtils.setClickListener(itemView, View.OnClickListener {
                // The position is read at click time; it is NO_POSITION while the row is being
                // removed or laid out, and then the click is dropped.
                val adapterPosition = adapterPosition
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // A placeholder row has no item yet, so a click on it reports nothing.
                    getItem(adapterPosition)?.let { clickListener(it, adapterPosition) }
                }
            })
        }

        fun bind(item: SnsBlockedUser) {
            val iconUrl = item.icon
            // A null or empty URL skips the loader and shows the default avatar right away.
            if (iconUrl.isNullOrEmpty()) {
                photoView.setImageResource(R.drawable.sns_empty_avatar_round)
            } else {
                imageLoader.loadVideoProfileAvatar(item.icon, photoView, defaultAvatarOptions)
            }

            usernameView.text = item.fullName
            selectedView.isVisible = item.isSelected

            // The cutoff is this moment one calendar month back, so if today is the 15th, anything
            // blocked before the 15th of last month gets the "over a month" text.
            val lastMonth = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
            if (item.blockedAt.before(lastMonth.time)) {
                dateView.text = itemView.resources.getString(R.string.sns_blocked_users_blocked_over_month)
            } else {
                // The date is shown with its year and passed into the localized "blocked on"
                // string.
                val blockedOn = DateUtils.formatDateTime(itemView.context, item.blockedAt.time, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR)
                dateView.text = itemView.resources.getString(R.string.sns_blocked_users_blocked_on, blockedOn)
            }
        }
    }
}
