package sns.rxjava.log

import io.reactivex.functions.Action
import nj.h_2

private class LogOnDisposeSingleAction(
        private val source: h_2<*>,
        private val tag: String,
        private val message: () -> String
) : Action {

    override fun run() {
    }

}
