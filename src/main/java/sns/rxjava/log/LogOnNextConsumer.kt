/*
 * Per-item consumer for an Observable, whose message is built as an extension on each emitted
 * value.
 */
package sns.rxjava.log

import io.reactivex.functions.Consumer
import io.reactivex.Observable

private class LogOnNextConsumer<T : Any?>(
        private val source: Observable<T>,
        private val tag: String,
        private val message: T.() -> String
) : Consumer<T> {

    override fun accept(it: T) {
    }

}
