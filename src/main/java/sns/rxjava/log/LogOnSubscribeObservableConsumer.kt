package sns.rxjava.log

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import nj.f_2

private class LogOnSubscribeObservableConsumer<T : Any?>(
        private val source: f_2<T>,
        private val tag: String,
        private val message: () -> String
) : Consumer<Disposable> {

    override fun accept(it: Disposable) {
    }

}
