/*
 * Rx consumer that forwards the error of each unsuccessful Result to an androidx Consumer and
 * ignores successful ones.
 */
package com.meetme.util.androidx.lifecycle

import io.reactivex.functions.Consumer
import io.wondrous.sns.data.rx.Result

internal class ResultErrorConsumer<T>(
        private val consumer: androidx.core.util.Consumer<Throwable>
): Consumer<Result<T>> {
    override fun accept(result: Result<T>) {
        if (!result.isSuccess) {
            consumer.accept(result.error)
        }
    }

}
