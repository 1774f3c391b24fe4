package sns.rxjava.log

import io.reactivex.functions.Consumer
import nj.h_2

private class LogOnSuccessConsumer<T : Any?>(
        private val source: h_2<T>,
        private val tag: String,
        private val message: T.() -> String
) : Consumer<T> {

    override fun accept(it: T) {
    }

}
