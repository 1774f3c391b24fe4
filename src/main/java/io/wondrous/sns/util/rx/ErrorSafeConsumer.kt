/*
 * Wraps an RxJava Consumer so a RuntimeException thrown while handling an item goes to a separate
 * callback together with that item instead of propagating.
 */
package io.wondrous.sns.util.rx

import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer

class ErrorSafeConsumer<in T : Any>(
    private val onNext: Consumer<T>,
    private val onDownstreamError: BiConsumer<T, RuntimeException>
) : Consumer<T> {

    override fun accept(next: T) {
        try {
            onNext.accept(next)
        } catch (e: RuntimeException) {
            // Checked exceptions from onNext are not caught and still propagate from accept.
            onDownstreamError.accept(next, e)
        }
    }

    companion object {
        /**
         * Factory for Java callers that returns the wrapper typed as a plain Consumer.
         */
        @JvmStatic
        fun <T : Any> create(
            onNext: Consumer<T>,
            onDownstreamError: BiConsumer<T, RuntimeException>
        ): Consumer<T> = ErrorSafeConsumer(onNext, onDownstreamError)
    }
}
