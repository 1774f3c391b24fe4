/*
 * RxJava function that returns a Result's value. It throws IllegalStateException through
 * checkNotNull when getOrNull returns null.
 */
package io.wondrous.sns.api.tmg.realtime

import io.reactivex.functions.Function
import io.wondrous.sns.data.rx.Result

private class ValueUnwrapper<R : Any> : Function<Result<R>, R> {

    override fun apply(it: Result<R>): R {
        return checkNotNull(it.getOrNull())
    }
}
