/*
 * Stateless Rx predicate that keeps only successful Result values, for example in a filter step.
 */
package com.meetme.util.androidx.lifecycle

import io.reactivex.functions.Predicate
import io.wondrous.sns.data.rx.Result

internal object ResultSuccessPredicate: Predicate<Result<*>> {
    override fun test(result: Result<*>): Boolean {
        return result.isSuccess
    }
}
