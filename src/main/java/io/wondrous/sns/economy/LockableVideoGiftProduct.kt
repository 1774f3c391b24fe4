package io.wondrous.sns.economy

import io.wondrous.sns.data.model.VideoGiftProduct

class LockableVideoGiftProduct(
        private val product: VideoGiftProduct,
        val isUnlocked: Boolean
) : VideoGiftProduct by product {

    /**
     * A locked gift falls back to the regular name and image when no locked variant is set.
     */
    override fun getName(): String = if (isUnlocked) product.name else product.lockedName ?: product.name
    override fun getProductImageUrl(): String? = if (isUnlocked) product.productImageUrl else product.lockedGiftImageUrl ?: product.productImageUrl

}
