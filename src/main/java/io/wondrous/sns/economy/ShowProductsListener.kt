/*
 * Product click listener that forwards each clicked product to its owner fragment's
 * onProductSelected handler.
 */
package io.wondrous.sns.economy

import io.wondrous.sns.data.model.Product
import io.wondrous.sns.ui.adapters.OnProductClickListener

private class ShowProductsListener(
    val owner: RechargeLegacyFragmentAbs
) : OnProductClickListener<Product> {
    override fun onProductClicked(product: Product) {
        owner.onProductSelected(product)
    }
}
