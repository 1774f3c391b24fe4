/*
 * An identity predicate: a Boolean value passes the RxJava filter only when it is true.
 */
package io.wondrous.sns.data.economy

import io.reactivex.functions.Predicate

object  InactiveProductSentFilter: Predicate<Boolean> {
    override fun test(value: Boolean): Boolean {
        return value
    }
}
