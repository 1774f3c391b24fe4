/*
 * Binds a paged list of top gifters into rows showing an avatar, name, diamond count, optional
 * location and a rank marker. PagedListAdapter diffs incoming pages with the nested callback, and
 * onBindViewHolder hands each loaded item to its view holder. Each holder routes taps to
 * itemsClickListener with the item at its current adapter position. The constructor flag sets
 * location visibility for the whole adapter, while the rank marker depends on the holder's
 * position at bind time.
 */
package io.wondrous.sns.streamhistory.topgifters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.meetme.util.android.bindView
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.SnsTopGifter
import io.wondrous.sns.util.Users
import io.wondrous.sns.util.extensions.inflate
import java.text.NumberFormat

class StreamTopGiftersAdapter(
    private val imageLoader: SnsImageLoader,
    private val locationDisplayEnabled: Boolean,
    private val itemsClickListener: (SnsTopGifter) -> Unit
) : PagedListAdapter<SnsTopGifter, StreamTopGiftersAdapter.StreamTopGifterViewHolder>(StreamTopGifterDiffItemCallback()) {

    /**
     * Formats in the default locale, so 12345 diamonds show as "12,345" in a US English locale.
     */
    private val numberFormat = NumberFormat.getNumberInstance()
    private val avatarOptions = SnsImageLoader.ImageOptions.CIRCLE_CROSS_FADE.toBuilder()
        .placeholderRes(R.drawable.sns_empty_avatar_round)
        .build()

    override fun onBindViewHolder(holder: StreamTopGifterViewHolder, position: Int) {
        // getItem returns null for placeholders that have not loaded yet. Those rows are left
        // unbound and keep whatever a recycled holder last showed.
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StreamTopGifterViewHolder {
        return StreamTopGifterViewHolder(parent)
    }

    class StreamTopGifterDiffItemCallback : DiffUtil.ItemCallback<SnsTopGifter>() {

        override fun areContentsTheSame(oldItem: SnsTopGifter, newItem: SnsTopGifter): Boolean {
            // Uses SnsTopGifter's equals to decide whether a row with the same user needs
            // rebinding.
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: SnsTopGifter, newItem: SnsTopGifter): Boolean {
            // Rows are matched by networkUserId, so a gifter who changes rank between pages is
            // treated as the same item that moved.
            return oldItem.networkUserId == newItem.networkUserId
        }
    }

    inner class StreamTopGifterViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.sns_stream_top_gifter_item, false)) {

        val photoImageView: ImageView by bindView(R.id.sns_top_gifter_photo)
        val fullNameTextView: TextView by bindView(R.id.sns_top_gifter_full_name)
        val locationTextView: TextView by bindView(R.id.sns_top_gifter_location)
        val diamondsTextView: TextView by bindView(R.id.sns_top_gifter_diamonds_count)
        val positionImageView: ImageView by bindView(R.id.sns_top_gifter_position)
        val positionNumberTextView: TextView by bindView(R.id.sns_top_gifter_number_position)

        init {
            itemView.setOnClickListener {
                // NO_POSITION occurs while the holder is being removed or is not yet laid out, and
                // the click is then ignored. A tap on an unloaded placeholder is dropped the same
                // way.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    itemsClickListener(getItem(adapterPosition) ?: return@setOnClickListener)
                }
            }
        }

        fun bind(item: SnsTopGifter) {
            bindPhoto(item)
            // Rank comes from the holder's adapter position, not from the item, so the marker
            // follows list order.
            bindPosition(adapterPosition)
            fullNameTextView.text = item.fullName
            diamondsTextView.text = numberFormat.format(item.diamondsInStream)
            // When location is disabled, the text is also cleared so a recycled row shows no stale
            // location.
            locationTextView.visibility = if (locationDisplayEnabled) View.VISIBLE else View.GONE
            locationTextView.text = if (locationDisplayEnabled)
                Users.formatLocation(item.location.city, item.location.state, item.location.country)
            else ""
        }

        fun bindPhoto(item: SnsTopGifter) {
            val url = item.photo.square
            // A null or empty square URL shows the round placeholder directly, without calling the
            // image loader.
            if (url.isNullOrEmpty()) {
                photoImageView.setImageResource(R.drawable.sns_empty_avatar_round)
            } else {
                imageLoader.loadImage(url, photoImageView, avatarOptions)
            }
        }

        fun bindPosition(position: Int) {
            // Positions 0 to 2 show gold, silver and bronze cups and hide the number. Any later
            // position hides the cup and shows a 1-based number; for example, position 3 shows
            // "4".
            when (position) {
                0 -> positionImageView.setImageResource(R.drawable.sns_ic_top_gold_cup)
                1 -> positionImageView.setImageResource(R.drawable.sns_ic_top_silver_cup)
                2 -> positionImageView.setImageResource(R.drawable.sns_ic_top_bronze_cup)
                else -> {
                    // INVISIBLE keeps the cup's space in the layout, so numbered rows stay
                    // aligned. The return below skips the visibility resets that apply only to the
                    // cup rows.
                    positionImageView.visibility = View.INVISIBLE
                    positionNumberTextView.visibility = View.VISIBLE
                    positionNumberTextView.text = (position + 1).toString()
                    return
                }
            }
            positionNumberTextView.visibility = View.GONE
            positionImageView.visibility = View.VISIBLE
        }
    }

}
