/*
 * Copies each emitted product list into a shared mutable list, clearing it first so that only the
 * latest emission remains and no older products linger.
 */
package io.wondrous.sns.data.economy

import io.reactivex.functions.Consumer
import io.wondrous.sns.data.model.UnlockableProduct

internal class ProductsListConsumer(private val products: MutableList<UnlockableProduct>) : Consumer<List<UnlockableProduct>> {
    override fun accept(list: List<UnlockableProduct>) {
        products.clear()
        products.addAll(list)
    }
}
