package com.aa.swipe.tmg.ui.live.view

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.tmg.ui.live.viewmodel.MarqueeItem
import com.aa.swipe.R
import app.ui.res.ViewUtils
import io.wondrous.sns.SnsImageLoader

internal class LiveMarqueeViewHolder(
    private val clickListener: (MarqueeItem) -> Unit,
    private val imageLoader: SnsImageLoader,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private val picture = itemView.requireViewById<ImageView>(R.id.marquee_picture)

    fun bind(marqueeItem: MarqueeItem) {
        // Without an imageUrl the picture is not loaded and the ImageView is cleared so it does not
        // keep whatever it showed before.
        if (marqueeItem.imageUrl == null) {
            imageLoader.cancel(picture)
            picture.setImageDrawable(null)
        }
        marqueeItem.imageUrl?.let { imageUrl ->
            imageLoader.loadImage(imageUrl, picture)
        }

        // Replaced on every bind so a tap on a recycled view reports the item bound now.
        ViewUtils.setClickListener(itemView) {
            clickListener(marqueeItem)
        }
    }
}
