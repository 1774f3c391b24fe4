/*
 * Turns a gift pick for a broadcast guest into a send through BroadcastViewModel. Customizable
 * gifts open CustomizableGiftFragment with this listener as its callback, and the gift is then
 * sent from onTextAdded with the entered text. Other gifts are sent at once with no text.
 */
package io.wondrous.sns.economy

import androidx.fragment.app.FragmentManager
import io.wondrous.sns.GiftSelectedListener
import io.wondrous.sns.broadcast.BroadcastViewModel
import io.wondrous.sns.chat.input.CustomizableGiftFragment
import io.wondrous.sns.data.model.VideoGiftProduct

class GuestGiftSelectedListener(
    private val fragmentManager: FragmentManager,
    private val viewModel: BroadcastViewModel,
    private val broadcastId: String,
    private val guestId: String,
    private val guestSocialNetork: String,
    private val guestFirstName: String?
) : GiftSelectedListener, CustomizableGiftFragment.Callback {
    override fun onGiftSelected(product: VideoGiftProduct?) {
        // A null product is ignored.
        product?.run {
            if (this.isCustomizable) {
                val customizableGiftFragment = CustomizableGiftFragment.newFragment(product.id, broadcastId)
                customizableGiftFragment.show(fragmentManager, "CustomizableGiftFragment")
                customizableGiftFragment.callback = this@GuestGiftSelectedListener
            } else {
                viewModel.sendGuestGift(
                    broadcastId,
                    guestId,
                    guestSocialNetork,
                    this,
                    guestFirstName,
                    null
                )
            }
        }
    }

    /**
     * Called back by CustomizableGiftFragment with the text entered for a customizable gift.
     */
    override fun onTextAdded(product: VideoGiftProduct, text: String) {
        viewModel.sendGuestGift(broadcastId, guestId, guestSocialNetork, product, guestFirstName, text)
    }
}
