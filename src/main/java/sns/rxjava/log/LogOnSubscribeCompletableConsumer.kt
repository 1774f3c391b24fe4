/*
 * Consumer of the Disposable given when a Completable is subscribed, holding the source, a log tag
 * and a lazily built message.
 */
package sns.rxjava.log

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.Completable

private class LogOnSubscribeCompletableConsumer<T : Any?>(
        private val source: Completable,
        private val tag: String,
        private val message: () -> String
) : Consumer<Disposable> {

    override fun accept(it: Disposable) {
    }

}
