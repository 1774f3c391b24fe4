package sns.rxjava.log

import io.reactivex.functions.Consumer
import nj.f_2

private class LogOnNextConsumer<T : Any?>(
        private val source: f_2<T>,
        private val tag: String,
        private val message: T.() -> String
) : Consumer<T> {

    override fun accept(it: T) {
    }

}
