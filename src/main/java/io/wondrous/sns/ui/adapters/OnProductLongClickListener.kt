/*
 * Callback receiving the product whose cell was long-clicked.
 */
package io.wondrous.sns.ui.adapters

import io.wondrous.sns.data.model.Product

interface OnProductLongClickListener<in T : Product> {
    fun onProductLongClicked(product: T)
}
