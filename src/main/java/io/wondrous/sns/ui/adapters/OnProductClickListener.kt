/*
 * Callback receiving the product whose cell was clicked.
 */
package io.wondrous.sns.ui.adapters

import io.wondrous.sns.data.model.Product

interface OnProductClickListener<in T : Product> {
    fun onProductClicked(product: T)
}
