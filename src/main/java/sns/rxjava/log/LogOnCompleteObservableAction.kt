package sns.rxjava.log

import io.reactivex.functions.Action
import nj.f_2

private class LogOnCompleteObservableAction(
        private val source: f_2<*>,
        private val tag: String,
        private val message: () -> String
) : Action {

    override fun run() {
    }

}
