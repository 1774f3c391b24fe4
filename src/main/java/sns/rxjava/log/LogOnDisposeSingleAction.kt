/*
 * RxJava action tied to a Single's disposal, holding the source, a log tag and a lazily built
 * message.
 */
package sns.rxjava.log

import io.reactivex.functions.Action
import io.reactivex.Single

private class LogOnDisposeSingleAction(
        private val source: Single<*>,
        private val tag: String,
        private val message: () -> String
) : Action {

    override fun run() {
    }

}
