/*
 * Passes every failure except a NextDateInQueueException or its subclasses, so only that queue
 * error is filtered out.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Predicate
import io.wondrous.sns.data.exception.nextdate.NextDateInQueueException

object NotInQueueFailurePredicate : Predicate<Throwable> {
    override fun test(it: Throwable) = it !is NextDateInQueueException
}
