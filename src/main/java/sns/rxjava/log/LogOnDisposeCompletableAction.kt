/*
 * RxJava action tied to a Completable's disposal, holding the source, a log tag and a lazily built
 * message.
 */
package sns.rxjava.log

import io.reactivex.functions.Action
import io.reactivex.Completable

private class LogOnDisposeCompletableAction(
        private val source: Completable,
        private val tag: String,
        private val message: () -> String
) : Action {

    override fun run() {
    }

}
