/*
 * Receives the start and stop of holding to batch-send a product.
 */
package io.wondrous.sns.ui.adapters

import io.wondrous.sns.data.model.Product

interface OnGiftBatchListener<in T : Product> {
    fun startBatchGifting(product: T)
    fun stopBatchGifting(product: T)
}
