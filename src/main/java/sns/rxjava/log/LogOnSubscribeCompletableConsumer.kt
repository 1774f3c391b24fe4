package sns.rxjava.log

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import nj.b_2

private class LogOnSubscribeCompletableConsumer<T : Any?>(
        private val source: b_2,
        private val tag: String,
        private val message: () -> String
) : Consumer<Disposable> {

    override fun accept(it: Disposable) {
    }

}
