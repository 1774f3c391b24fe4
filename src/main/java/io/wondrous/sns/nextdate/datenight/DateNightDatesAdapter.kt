/*
 * Shows date-night entries in a paged list, one row per entry, with photo, name, info line, claim
 * button, loading indicator, video button and expiration label. The rows share adapter state:
 * loadingItem, privateVideoChat and renderConfig are read by every bind. The setters for that
 * state therefore trigger redraws, either of the whole list or of single rows. Rows are matched by
 * userInfo.networkUserId, both for DiffUtil and when locating a row to redraw. Taps are forwarded
 * to an OnItemClickListener.
 */
package io.wondrous.sns.nextdate.datenight

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.meetme.util.android.Views
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.SnsDateNightData
import io.wondrous.sns.data.model.SnsDateUser
import io.wondrous.sns.model.UserRenderConfig
import io.wondrous.sns.nextdate.util.formatUserInfo
import io.wondrous.sns.util.extensions.inflate
import io.wondrous.sns.util.extensions.letIfBothNonNull
import io.wondrous.sns.util.extensions.orFalse
import io.wondrous.sns.util.extensions.setVisible
import java.util.concurrent.TimeUnit
import com.aa.swipe.R
import util.ViewUtils

class DateNightDatesAdapter(
    private val imageLoader: SnsImageLoader,
    private val clickListener: OnItemClickListener
) : PagedListAdapter<SnsDateNightData, DateNightDatesAdapter.ViewHolder>(DateDiffItemCallback()) {

    /**
     * Built once and shared by all rows: a circular cross-fade with the empty avatar as
     * placeholder.
     */
    private val avatarOptions = SnsImageLoader.ImageOptions.CIRCLE_CROSS_FADE.toBuilder()
        .placeholderRes(R.drawable.sns_empty_avatar_round)
        .build()
    /**
     * At most one row shows the loading indicator: the row whose networkUserId matches this item.
     */
    private var loadingItem: SnsDateNightData? = null
    private var privateVideoChat: DateNightPrivateVideoChatData? = null
    /**
     * All four flags start false until setRenderConfig supplies a real config.
     */
    private var renderConfig: UserRenderConfig = UserRenderConfig(false, false, false, false)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet; such a row is left
        // unbound.
        getItem(position)?.let { item ->
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(parent)

    fun setRenderConfig(newConfig: UserRenderConfig) {
        // Compared with equals, so passing an equal config causes no redraw.
        if (renderConfig != newConfig) {
            renderConfig = newConfig
            notifyDataSetChanged()
        }
    }

    fun getRenderConfig() = renderConfig

    /**
     * Every row's video button and expiration label depend on this data, so the whole list is
     * redrawn.
     */
    fun setPrivateVideoChat(data: DateNightPrivateVideoChatData) {
        privateVideoChat = data
        notifyDataSetChanged()
    }

    /**
     * Sets isClaimed on the first item whose networkUserId equals participantId and redraws only
     * that row. It does nothing when there is no list yet or no item matches.
     */
    fun markLoading(participantId: String) {
        currentList?.let { items ->
            items.forEachIndexed { index, item ->
                if (item.userInfo.networkUserId == participantId) {
                    item.isClaimed = true
                    notifyItemChanged(index)
                    return
                }
            }
        }
    }

    fun showLoading(item: SnsDateNightData) {
        // Clearing first keeps the indicator on a single row. If the new item is not in the list,
        // loadingItem stays null after this.
        hideLoading()
        val index = currentList
            ?.indexOfFirst {
                it.userInfo.networkUserId == item.userInfo.networkUserId
            }
        if (index != null && index != -1) {
            loadingItem = item
            // The non-null payload lets RecyclerView rebind the same holder rather than run a
            // change animation; the default bind path ignores it.
            notifyItemChanged(index, Unit)
        }
    }

    fun hideLoading() {
        // The index is looked up before loadingItem is cleared, since the lookup matches on it.
        val index = letIfBothNonNull(currentList, loadingItem) { items, loading ->
            items.indexOfFirst {
                it.userInfo.networkUserId == loading.userInfo.networkUserId
            }
        }
        loadingItem = null
        if (index != null && index != -1) {
            notifyItemChanged(index, Unit)
        }
    }

    /**
     * Identity is the networkUserId; two entries with the same id but different fields count as a
     * change, not a new row.
     */
    class DateDiffItemCallback : DiffUtil.ItemCallback<SnsDateNightData>() {

        override fun areContentsTheSame(oldItem: SnsDateNightData, newItem: SnsDateNightData) =
            oldItem == newItem

        override fun areItemsTheSame(oldItem: SnsDateNightData, newItem: SnsDateNightData) =
            oldItem.userInfo.networkUserId == newItem.userInfo.networkUserId
    }

    inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.sns_date_night_user_item_view, false)) {

        private val photoView: ImageView = itemView.findViewById<ImageView>(R.id.sns_date_night_user_photo)!!
        private val nameView: TextView = itemView.findViewById<TextView>(R.id.sns_date_night_user_name)!!
        private val infoView: TextView = itemView.findViewById<TextView>(R.id.sns_date_night_user_information)!!
        private val claimButton: Button = itemView.findViewById<Button>(R.id.sns_date_night_claim_button)!!
        private val loadingView: View = itemView.findViewById<View>(R.id.sns_date_night_item_loading)!!
        private val videoButton: View = itemView.findViewById<View>(R.id.sns_date_night_video_button)!!
        private val expirationView: TextView = itemView.findViewById<TextView>(R.id.sns_date_night_date_expiration)!!
        private lateinit var itemData: SnsDateNightData

        init {
            // Clicks are ignored while bindingAdapterPosition is RecyclerView.NO_POSITION. itemData is lateinit
            // and is set by bind.
            ViewUtils.setSafeOnClickListener(itemView) {
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    clickListener.onItemClicked(itemData.userInfo)
                }
            }
            ViewUtils.setSafeOnClickListener(claimButton) {
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    clickListener.onClaimClicked(itemData)
                }
            }
            ViewUtils.setSafeOnClickListener(videoButton) {
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    clickListener.onVideoButtonClicked(itemData)
                }
            }
        }

        fun bind(item: SnsDateNightData) {
            itemData = item

            // The loading indicator shows only when this row is the current loadingItem.
            Views.setVisibilityFromBoolean(loadingItem?.userInfo?.networkUserId == item.userInfo.networkUserId, loadingView)
            nameView.text = item.userInfo.fullName
            infoView.text = item.userInfo.formatUserInfo(itemView.context, renderConfig.showGender, renderConfig.showLocation,
                renderConfig.showAge, renderConfig.hideIfNotEnoughData)
            val claimButtonText = if (item.isClaimed) R.string.sns_date_night_claimed else R.string.sns_date_night_claim
            claimButton.setText(claimButtonText)
            // A claimed entry shows the claimed label and its button can no longer be tapped.
            claimButton.isEnabled = !item.isClaimed
            loadPhoto(item.userInfo.photo)
            // The video button and expiration label appear only when privateVideoChat reports
            // enabled. updateExpiration may then hide the label again.
            if (privateVideoChat?.enabled.orFalse()) {
                Views.setVisibilityFromBoolean(true, videoButton, expirationView)
                updateExpiration(item.createdDate.time)
            } else {
                Views.setVisibilityFromBoolean(false, videoButton, expirationView)
            }
        }

        fun updateExpiration(createdDateTime: Long) {
            privateVideoChat?.let { privateChat ->
                // Time left until the date's private chat period runs out
                val currentDateTime = System.currentTimeMillis()
                // Milliseconds left equals the renewal period minus the time since creation.
                // Example: a 7-day period and a date created 5 days 3 hours ago leave 1 day 21
                // hours, which is 45 hours.
                val expirationDateTimeIn = TimeUnit.DAYS.toMillis(privateChat.chatRenewalPeriodInDays.toLong()) - (currentDateTime - createdDateTime)

                // toHours truncates toward zero, so anything from just under an hour past expiry
                // up to just under two hours left gives 0 or 1.
                val inHours = TimeUnit.MILLISECONDS.toHours(expirationDateTimeIn).toInt()
                // The label is shown only for 0 hours up to maxDaysToShowExpDate whole days.
                // Example: with 3 days that is 0..72, so 45 hours is shown.
                val shouldExpirationDateBeDisplay = inHours >= 0 && inHours <= TimeUnit.DAYS.toHours(privateChat.maxDaysToShowExpDate.toLong())

                if (shouldExpirationDateBeDisplay) {
                    expirationView.setVisible(true)
                    when {
                        // 24 hours or more shows whole days, truncated: 45 hours gives 1 day, with
                        // plural handling by count.
                        inHours in 24..TimeUnit.DAYS.toHours(privateChat.maxDaysToShowExpDate.toLong()) -> {
                            val daysToExpire = TimeUnit.MILLISECONDS.toDays(expirationDateTimeIn).toInt()
                            expirationView.text = itemView.resources.getQuantityString(R.plurals.sns_date_night_date_expires_in_days, daysToExpire, daysToExpire)
                        }

                        inHours in 2..23 -> {
                            expirationView.text = itemView.resources.getString(R.string.sns_date_night_date_expires_in_hours, inHours)
                        }

                        // Under two hours shows the expires-soon text instead of an hour count.
                        inHours in 0..1 -> {
                            expirationView.text = itemView.resources.getString(R.string.sns_date_night_date_expires_soon)
                        }
                    }
                } else {
                    expirationView.setVisible(false)
                }
            }
        }

        private fun loadPhoto(photo: String?) {
            // A null or empty photo shows the round empty avatar without calling the loader.
            if (photo.isNullOrEmpty()) {
                photoView.setImageResource(R.drawable.sns_empty_avatar_round)
            } else {
                imageLoader.loadImage(photo, photoView, avatarOptions)
            }
        }
    }

    /**
     * A row tap passes only the user, while the claim and video taps pass the whole entry.
     */
    interface OnItemClickListener {
        fun onItemClicked(user: SnsDateUser)
        fun onClaimClicked(data: SnsDateNightData)
        fun onVideoButtonClicked(data: SnsDateNightData)
    }

    companion object
}
