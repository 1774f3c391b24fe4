/*
 * Binds each GiftOption in the submitted list to a GameGiftViewHolder by loading its thumbnail
 * into the image view and writing its formatted exchange price into the price text.
 */
package io.wondrous.sns.mysterywheel

import com.meetme.util.androidx.recyclerview.DelegateRecyclerListAdapter
import android.view.ViewGroup
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.gifts.GiftOption
import io.wondrous.sns.util.extensions.inflate
import java.text.NumberFormat
import com.aa.swipe.R

class GameGiftAdapter(
    private val imageLoader: SnsImageLoader
) : DelegateRecyclerListAdapter<GiftOption, GameGiftViewHolder>() {

    private val imageOptions = SnsImageLoader.ImageOptions.DEFAULT

    /**
     * Uses the default locale's grouping, so under US English an exchangePrice of 12000 is shown
     * as "12,000".
     */
    private val numberFormat = NumberFormat.getNumberInstance()

    override fun onBindViewHolder(holder: GameGiftViewHolder, position: Int) {
        val option = getItem(position)
        imageLoader.loadImage(option.thumbnail, holder.imageView, imageOptions)
        holder.diamondsView.text = numberFormat.format(option.exchangePrice)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameGiftViewHolder {
        return GameGiftViewHolder(parent.inflate(R.layout.sns_game_gift_item, false))
    }
}
