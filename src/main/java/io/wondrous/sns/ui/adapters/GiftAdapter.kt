/*
 * Creates gift cells from the gift item layout. The view holder gets the ids of the price, text,
 * image, VIP marker, lock icon and lock requirement views, along with the click callback.
 */
package io.wondrous.sns.ui.adapters

import android.view.ViewGroup
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.economy.LockableVideoGiftProduct
import com.aa.swipe.R

class GiftAdapter(
    private val callback: OnProductClickListener<LockableVideoGiftProduct>,
    private val longClickListener: OnProductLongClickListener<LockableVideoGiftProduct>?,
    private val giftBatchListener: OnGiftBatchListener<LockableVideoGiftProduct>?,
    imageLoader: SnsImageLoader
) : BaseProductAdapter<LockableVideoGiftProduct, GiftProductViewHolder>(imageLoader) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        GiftProductViewHolder(
            inflateView(R.layout.sns_gift_item, parent),
            imageLoader,
            callback,
            R.id.sns_gift_item_price,
            -1,
            R.id.sns_gift_item_text,
            R.id.sns_gift_item_image,
            R.id.sns_gift_item_vip,
            R.id.sns_gift_item_lock_icon,
            R.id.sns_gift_item_lock_requirement
        ).also { holder ->
            longClickListener?.also(holder::setProductLongClickListener)
            // Like the long-click listener above, the batch listener is attached only when one was
            // supplied, once for each created holder.
            giftBatchListener?.also(holder::setBatchGiftListener)
        }
}
