/*
 * Lets a stream filter drop NextDateNoNextContestantException while passing every other error
 * downstream.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Predicate
import io.wondrous.sns.data.exception.nextdate.NextDateNoNextContestantException

internal object LiveNextGuestViewModelGeneralError3 : Predicate<Throwable> {
    override fun test(it: Throwable) = it !is NextDateNoNextContestantException
}
