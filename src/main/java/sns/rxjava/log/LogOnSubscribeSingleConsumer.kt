package sns.rxjava.log

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import nj.h_2

private class LogOnSubscribeSingleConsumer<T : Any?>(
        private val source: h_2<T>,
        private val tag: String,
        private val message: () -> String
) : Consumer<Disposable> {

    override fun accept(it: Disposable) {
    }

}
