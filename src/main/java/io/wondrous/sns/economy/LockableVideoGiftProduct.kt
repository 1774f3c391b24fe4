/*
 * Shows a video gift with its locked or unlocked name and image, and delegates every other member
 * to the wrapped product.
 */
package io.wondrous.sns.economy

import io.wondrous.sns.data.model.VideoGiftProduct

class LockableVideoGiftProduct(
        private val product: VideoGiftProduct,
        val isUnlocked: Boolean
) : VideoGiftProduct by product {

    /**
     * A locked product falls back to the normal value when its locked value is null.
     */
    override val name: String get() = if (isUnlocked) product.name else product.lockedName ?: product.name
    override val productImageUrl: String? get() = if (isUnlocked) product.productImageUrl else product.lockedGiftImageUrl ?: product.productImageUrl

}
