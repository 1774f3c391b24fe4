/*
 * Predicate for RxJava filters that passes an unlockable product list only when it contains at
 * least one product.
 */
package io.wondrous.sns.data.economy

import io.reactivex.functions.Predicate
import io.wondrous.sns.data.model.UnlockableProduct

internal object UnlockablesNotEmptyPredicate : Predicate<List<UnlockableProduct>> {
    override fun test(it: List<UnlockableProduct>): Boolean {
        return it.isNotEmpty()
    }
}
