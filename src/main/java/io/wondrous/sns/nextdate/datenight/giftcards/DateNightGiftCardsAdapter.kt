/*
 * Displays date night gift cards as a list of images and passes the tapped card to listener. Every
 * holder is inflated from one layout. bind resets the icon to the placeholder before loading the
 * card's URL, so a recycled view never shows a previous card's image while the new one loads or
 * when the URL is blank.
 */
package io.wondrous.sns.nextdate.datenight.giftcards

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.aa.swipe.R
import com.meetme.util.android.bindRecyclerViewId
import com.meetme.util.androidx.recyclerview.RecyclerListAdapter
import com.meetme.util.androidx.recyclerview.RecyclerListViewHolder
import com.meetme.util.androidx.recyclerview.SimpleAdapterDelegate
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.nextdate.SnsDateNightGiftCard
import io.wondrous.sns.util.extensions.inflate

internal class DateNightGiftCardsAdapter(
    private val imageLoader: SnsImageLoader,
    private val listener: (SnsDateNightGiftCard) -> Unit)
    : RecyclerListAdapter<SnsDateNightGiftCard, DateNightGiftCardsAdapter.GiftCardViewHolder>(SimpleAdapterDelegate.create()) {

    private val imageOptions = SnsImageLoader.ImageOptions.builder()
        .placeholderRes(R.drawable.sns_date_night_card_placeholder)
        .build()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            = GiftCardViewHolder(parent.inflate(R.layout.sns_date_night_gift_card_item, false))

    inner class GiftCardViewHolder(view: View) : RecyclerListViewHolder<SnsDateNightGiftCard>(view) {
        private val cardIcon: ImageView by bindRecyclerViewId(this, R.id.sns_date_night_gift_card_icon)

        init {
            itemView.setOnClickListener {
                // item is null until bind runs, so a tap before that is ignored.
                item?.let(listener)
            }
        }

        override fun bind(item: SnsDateNightGiftCard, position: Int, items: List<Any>) {
            super.bind(item, position, items)

            cardIcon.setImageResource(R.drawable.sns_date_night_card_placeholder)

            // Blank URLs skip the loader and leave the placeholder showing.
            item.cardImageUrl
                .takeIf { it.isNotBlank() }
                ?.let {
                    imageLoader.loadImage(it, cardIcon, imageOptions)
                }
        }

    }
}
