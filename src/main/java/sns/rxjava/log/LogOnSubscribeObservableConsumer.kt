/*
 * Consumer of the Disposable given when an Observable is subscribed, holding the source, a log tag
 * and a lazily built message.
 */
package sns.rxjava.log

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.Observable

private class LogOnSubscribeObservableConsumer<T : Any?>(
        private val source: Observable<T>,
        private val tag: String,
        private val message: () -> String
) : Consumer<Disposable> {

    override fun accept(it: Disposable) {
    }

}
