/*
 * RxJava predicate that passes only Result values whose isSuccess is true.
 */
package io.wondrous.sns.api.tmg.realtime

import io.reactivex.functions.Predicate
import io.wondrous.sns.data.rx.Result

private object SuccessPredicate : Predicate<Result<Any>> {

    override fun test(it: Result<Any>): Boolean {
        return it.isSuccess
    }
}
