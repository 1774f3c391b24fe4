/*
 * RxJava action tied to an Observable's disposal, holding the source, a log tag and a lazily built
 * message.
 */
package sns.rxjava.log

import io.reactivex.functions.Action
import io.reactivex.Observable

private class LogOnDisposeObservableAction(
        private val source: Observable<*>,
        private val tag: String,
        private val message: () -> String
) : Action {

    override fun run() {
    }

}
