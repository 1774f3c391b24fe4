/*
 * Shows top gifters as RecyclerView rows, each with the gifter's photo and a rank marker. The view
 * holder inflates the row layout and loads the square photo, or falls back to an empty avatar. The
 * first three positions get cup drawables and later positions get a numeric label. Row clicks go
 * to the adapter's mutable listener, which is read at click time, so it can be set after rows
 * already exist. The adapter starts with an empty list.
 */
package io.wondrous.sns.streamhistory.history

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.SnsHistoryTopGifter
import io.wondrous.sns.livetools.LiveToolsTopFansView
import io.wondrous.sns.util.extensions.inflate
import app.ui.res.ViewUtils
import io.wondrous.sns.ui.adapters.BaseRecyclerAdapter
import io.wondrous.sns.ui.adapters.BaseRecyclerViewHolder

/**
 * Adapter for displaying a list of top gifters users in a RecyclerView
 */
internal class TopGifterAdapter(
    private val imageLoader: SnsImageLoader,
    var listener: ((SnsHistoryTopGifter) -> Unit)? = null
) : BaseRecyclerAdapter<SnsHistoryTopGifter, View, TopGifterAdapter.GifterViewHolder>(emptyList()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GifterViewHolder {
        return GifterViewHolder(parent)
    }

    inner class GifterViewHolder internal constructor(parent: ViewGroup) : BaseRecyclerViewHolder<SnsHistoryTopGifter, View>(
        parent.inflate(R.layout.sns_stream_history_top_gifter_item, false)
    ) {

        private val photoView: ImageView = this.itemView.findViewById<ImageView>(R.id.sns_stream_history_photo)!!
        private val positionLabelView: ImageView = this.itemView.findViewById<ImageView>(R.id.sns_stream_history_position_label)!!
        private val positionLabelTextView: TextView = this.itemView.findViewById<TextView>(R.id.sns_stream_history_position_label_text)!!

        /**
         * The listener and bound item are re-read on every click. The click is dropped when the
         * holder has no adapter position (for example, while it is being removed) or when either
         * value is null.
         */
        init {
            ViewUtils.setOnClickListener(itemView) {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val listener = listener
                    val data = item
                    if (listener != null && data != null) {
                        listener.invoke(data)
                    }
                }
            }
        }

        override fun bind(item: SnsHistoryTopGifter, position: Int) {
            super.bind(item, position)
            bindPhoto(item)
            bindPosition(position)
        }

        private fun bindPhoto(data: SnsHistoryTopGifter) {
            val url = data.photo.square
            // A null or empty square URL skips the image loader and shows the default round
            // avatar.
            if (url.isNullOrEmpty()) {
                this@GifterViewHolder.photoView.setImageResource(R.drawable.sns_empty_avatar_round)
            } else {
                this@TopGifterAdapter.imageLoader.loadImage(url, this@GifterViewHolder.photoView, LiveToolsTopFansView.defaultOptions)
            }
        }

        private fun bindPosition(position: Int) {
            // Positions 0, 1 and 2 show gold, silver and bronze cups. Any other position hides the
            // image and shows the 1-based rank as text, so position 3 shows "4". Both views get
            // their visibility set in each branch because holders are recycled between positions.
            if (position < 0 || position > 2) {
                positionLabelView.setVisibility(View.GONE)
                positionLabelTextView.setVisibility(View.VISIBLE)
                positionLabelTextView.text = (position + 1).toString()
            } else {
                val drawableId = when (position) {
                    0 -> R.drawable.sns_ic_top_gold_cup
                    1 -> R.drawable.sns_ic_top_silver_cup
                    else -> R.drawable.sns_ic_top_bronze_cup
                }
                positionLabelView.setImageResource(drawableId)
                positionLabelTextView.setVisibility(View.GONE)
                positionLabelView.setVisibility(View.VISIBLE)
            }
        }
    }

}
