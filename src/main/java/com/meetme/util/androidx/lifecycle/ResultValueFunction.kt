/*
 * Stateless Rx mapping that unwraps a Result to its data, typed as Any?.
 */
package com.meetme.util.androidx.lifecycle

import io.reactivex.functions.Function
import io.wondrous.sns.data.rx.Result

internal object ResultValueFunction: Function<Result<*>, Any?> {
    override fun apply(result: Result<*>): Any? {
        return result.data
    }
}
