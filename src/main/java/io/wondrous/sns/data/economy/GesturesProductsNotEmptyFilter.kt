/*
 * An RxJava filter that lets a list of gesture products pass only when it holds at least one
 * product.
 */
package io.wondrous.sns.data.economy

import io.reactivex.functions.Predicate
import io.wondrous.sns.data.model.GestureProduct

object GesturesProductsNotEmptyFilter : Predicate<List<GestureProduct>> {

    override fun test(products: List<GestureProduct>): Boolean = products.isNotEmpty()
}
