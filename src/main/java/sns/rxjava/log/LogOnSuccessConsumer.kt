/*
 * Consumer of a Single's success value, whose message is built as an extension on that value.
 */
package sns.rxjava.log

import io.reactivex.functions.Consumer
import io.reactivex.Single

private class LogOnSuccessConsumer<T : Any?>(
        private val source: Single<T>,
        private val tag: String,
        private val message: T.() -> String
) : Consumer<T> {

    override fun accept(it: T) {
    }

}
