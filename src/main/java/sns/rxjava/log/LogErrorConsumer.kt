/*
 * RxJava error consumer holding a log tag and a lazily built message.
 */
package sns.rxjava.log

import io.reactivex.functions.Consumer

private class LogErrorConsumer(private val tag: String, private val message: () -> String) : Consumer<Throwable> {

    override fun accept(it: Throwable) {
    }

}
