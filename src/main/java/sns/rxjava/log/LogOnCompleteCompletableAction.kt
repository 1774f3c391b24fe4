package sns.rxjava.log

import io.reactivex.functions.Action
import nj.b_2

private class LogOnCompleteCompletableAction(
        private val source: b_2,
        private val tag: String,
        private val message: () -> String
) : Action {

    override fun run() {
    }

}
