/*
 * Shows a paged list of scheduled shows and reports row, edit, bell and start-show taps to the
 * listeners passed in. The adapter keeps its own sets of favorite streamer ids and subscribed show
 * ids. Each submitted list adds to these sets, and applyScheduledShowState changes them, so rows
 * and click callbacks read one shared state. The maxLines, start-show window and current user
 * setters rebind every row, but only when the value changes. Each holder formats the start time
 * and picks owner or viewer controls. ScheduledShowDiff makes shows near their start time rebind.
 */
package io.wondrous.sns.scheduledshows.list

import android.graphics.drawable.LevelListDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.meetme.util.android.Views
import io.wondrous.sns.BadgeDrawables
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.scheduledshows.ScheduledShow
import io.wondrous.sns.util.DateUtils
import io.wondrous.sns.util.extensions.inflate
import io.wondrous.sns.util.extensions.setVisible
import app.ui.res.ViewUtils
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

internal class ScheduledShowsAdapter(
    private val imageLoader: SnsImageLoader,
    private val clickListener: (ScheduledShowState) -> Unit,
    private val editClickListener: (ScheduledShow) -> Unit,
    private val onSubscribeListener: (ScheduledShowState) -> Unit,
    private val onStartShowListener: () -> Unit) : PagedListAdapter<ScheduledShow, ScheduledShowsAdapter.ScheduledShowHolder>(ScheduledShowDiff()) {

    /**
     * Used for today's shows and for any show without a category; dateTimeFormat is used only for
     * categorized shows that are not today.
     */
    private val timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT)
    private val dateTimeFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)

    // Streamer ids that are marked as favorites
    private val favoriteUserIds = mutableSetOf<String>()
    // Show ids the user has subscribed to
    private val rsvpShowIds = mutableSetOf<String>()
    /**
     * Defaults until the setters run: descriptions show four lines, a zero window treats only
     * shows that have already started as starting soon, and the empty id matches no streamer id
     * except an empty one.
     */
    private var maxLines: Int = 4
    private var startShowWindowMillis: Int = 0
    private var currentUserId: String = ""

    /**
     * Ids are only ever added here, so a favorite or RSVP seen in an earlier list stays marked
     * until applyScheduledShowState removes it.
     */
    override fun submitList(pagedList: PagedList<ScheduledShow>?) {
        pagedList?.let {
            favoriteUserIds += pagedList.filter { it.isStreamerFavorite }.map { it.streamerId }
            rsvpShowIds += pagedList.filter { it.subscribed }.map { it.id }
        }
        super.submitList(pagedList)
    }

    fun getCurrentUserId(): String = currentUserId

    fun getMaxLines(): Int = maxLines

    fun getStartShowWindowMillis(): Int = startShowWindowMillis

    override fun onBindViewHolder(holder: ScheduledShowHolder, position: Int) {
        // getItem returns null for rows that have not loaded yet, and those rows are left unbound.
        getItem(position)?.also(holder::bind)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ScheduledShowHolder(parent)

    /**
     * A favorite belongs to a streamer, so one change can affect several rows; that is why every
     * row is rebound rather than only the tapped one.
     */
    fun applyScheduledShowState(state: ScheduledShowState) {
        if(state.isSubscribed) rsvpShowIds += state.show.id else rsvpShowIds -= state.show.id
        if(state.isStreamerFavorite) favoriteUserIds += state.show.streamerId else favoriteUserIds -= state.show.streamerId
        notifyDataSetChanged()
    }

    fun setMaxLines(value: Int) {
        if(this.maxLines != value) {
            this.maxLines = value
            notifyDataSetChanged()
        }
    }

    fun setStartShowWindowMillis(value: Int) {
        if(startShowWindowMillis != value) {
            startShowWindowMillis = value
            notifyDataSetChanged()
        }
    }

    fun setCurrentUserId(value: String) {
        if(currentUserId != value) {
            currentUserId = value
            notifyDataSetChanged()
        }
    }

    /**
     * The holder is inner so bind and the click handlers read the adapter's sets, formats and
     * settings directly.
     */
    inner class ScheduledShowHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.sns_scheduled_shows_item, false)) {

        val timeView: TextView = itemView.findViewById<TextView>(R.id.sns_scheduled_show_item_time)!!
        val bellView: ToggleButton = itemView.findViewById<ToggleButton>(R.id.sns_scheduled_show_item_bell)!!
        val editView: TextView = itemView.findViewById<TextView>(R.id.sns_scheduled_show_item_edit)!!
        val startShowView: View = itemView.findViewById<View>(R.id.sns_scheduled_show_item_start_show)!!
        val titleView: TextView = itemView.findViewById<TextView>(R.id.sns_scheduled_show_item_title)!!
        /**
         * The level of this drawable is set in bind: 2 for a favorite streamer, 1 otherwise.
         */
        val userBackground: LevelListDrawable = itemView.findViewById<ImageView>(R.id.sns_scheduled_show_item_user_background)!!.drawable as LevelListDrawable
        val userPhoto: ImageView = itemView.findViewById<ImageView>(R.id.sns_scheduled_show_item_user_photo)!!
        val favoriteView: View = itemView.findViewById<View>(R.id.sns_scheduled_show_item_favorite)!!
        val liveIndicatorView: View = itemView.findViewById<View>(R.id.sns_scheduled_show_item_live_indicator)!!
        val topStreamerBadgeView: View = itemView.findViewById<View>(R.id.topStreamerBadge)!!
        val topGifterBadgeView: ImageView = itemView.findViewById<ImageView>(R.id.topGifterBadge)!!
        val userNameView: TextView = itemView.findViewById<TextView>(R.id.sns_scheduled_show_item_username)!!
        val descriptionView: TextView = itemView.findViewById<TextView>(R.id.sns_scheduled_show_item_description)!!

        private val photoOptions = SnsImageLoader.ImageOptions.CIRCLE_CROSS_FADE.toBuilder()
            .placeholderRes(R.drawable.sns_ic_profile_50)
            .build()

        init {
            ViewUtils.setOnClickListener(itemView) { _ ->
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.also {
                    val item = getItem(it)!!
                    clickListener.invoke(ScheduledShowState(item, rsvpShowIds.contains(item.id), favoriteUserIds.contains(item.streamerId)))
                }
            }
            ViewUtils.setOnClickListener(editView) {
                adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.also {
                    editClickListener.invoke(getItem(it)!!)
                }
            }
            ViewUtils.setOnClickListener(bellView) { _ ->
                adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.also {
                    val item = getItem(it)!!
                    // The subscribed flag is inverted, so the listener receives the state being
                    // requested; the bell row only shows it once the sets are updated through
                    // applyScheduledShowState.
                    onSubscribeListener.invoke(ScheduledShowState(item, !rsvpShowIds.contains(item.id), favoriteUserIds.contains(item.streamerId)))
                }
            }
            ViewUtils.setOnClickListener(startShowView) {
                // This tap carries no row data; the button is visible only on the current user's
                // own show that is starting soon.
                onStartShowListener.invoke()
            }
        }

        fun bind(show: ScheduledShow) {
            val startDate = Date(show.startTimestamp)
            // Example: a categorized show at 12:00 tomorrow gets the short date-time; the same
            // show today, or an uncategorized one at 12:00, gets the noon string.
            val time = if (show.category != null && !DateUtils.isToday(startDate)) {
                dateTimeFormat.format(startDate)
            } else if (isNoon(show.startTimestamp)) {
                itemView.resources.getString(R.string.sns_noon)
            } else {
                timeFormat.format(startDate)
            }
            timeView.text = time
            val isCurrentUserAnOwner = show.streamerId == currentUserId
            if (!isCurrentUserAnOwner) {
                bellView.visibility = View.VISIBLE
                Views.setVisibilityFromBoolean(false, editView, startShowView)
            } else {
                // Example: with a 900000 ms window, a show 10 minutes away has a difference of
                // 600000, which is below the window, so the start button replaces edit. A show
                // that has already started has a negative difference and also counts as soon.
                val isStartingSoon = (show.startTimestamp - System.currentTimeMillis()) < startShowWindowMillis
                bellView.visibility = View.GONE
                editView.visibility = if (isStartingSoon) View.GONE else View.VISIBLE
                startShowView.visibility = if (isStartingSoon) View.VISIBLE else View.GONE
            }
            // The bell state is set even when the bell is hidden, so a recycled view never keeps
            // another show's state.
            bellView.isChecked = (rsvpShowIds.contains(show.id))
            titleView.text = show.title
            userBackground.level = if(favoriteUserIds.contains(show.streamerId)) 2 else 1
            imageLoader.loadImage(show.streamerProfilePhotoUrl, userPhoto, photoOptions)
            favoriteView.setVisible(favoriteUserIds.contains(show.streamerId))
            liveIndicatorView.setVisible(show.isLive)
            topStreamerBadgeView.setVisible(show.isTopStreamer)
            topGifterBadgeView.setVisible(show.isTopGifter)
            topGifterBadgeView.setImageResource(BadgeDrawables.getDrawableRes(show.badgeTier))
            // A null or empty last name gives just the first name, with no trailing space.
            userNameView.text = if(show.streamerLastName.isNullOrEmpty()) show.streamerFirstName else "${show.streamerFirstName} ${show.streamerLastName}"
            descriptionView.text = show.description
            descriptionView.maxLines = maxLines
        }

        /**
         * Checked in the device's default time zone; seconds are ignored, so 12:00:45 still counts
         * as noon.
         */
        fun isNoon(time: Long): Boolean {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            return calendar[Calendar.HOUR_OF_DAY] == 12 && calendar[Calendar.MINUTE] == 0
        }
    }

    class ScheduledShowDiff : DiffUtil.ItemCallback<ScheduledShow>() {
        /**
         * Shows starting within this one-hour window must rebind, because the owner's start-show
         * and edit controls depend on the current time, not on data changes.
         */
        private val recentWindowMillis = TimeUnit.HOURS.toMillis(1)
        override fun areItemsTheSame(oldItem: ScheduledShow, newItem: ScheduledShow): Boolean {
            return (oldItem.id == newItem.id)
        }

        override fun areContentsTheSame(oldItem: ScheduledShow, newItem: ScheduledShow): Boolean {
            // Shows starting within the next hour are never treated as unchanged
            return if (System.currentTimeMillis() + recentWindowMillis > newItem.startTimestamp) {
                false
            } else {
                oldItem == newItem
            }
        }
    }

    companion object
}
