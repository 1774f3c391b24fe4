/*
 * Predicate for RxJava filters that passes a consumables product list only when it holds at least
 * one product.
 */
package io.wondrous.sns.data.economy

import io.reactivex.functions.Predicate
import io.wondrous.sns.data.consumables.ConsumablesProduct

internal object ConsumablesNotEmptyPredicate : Predicate<List<ConsumablesProduct>> {
    override fun test(it: List<ConsumablesProduct>): Boolean {
        return it.isNotEmpty()
    }
}
