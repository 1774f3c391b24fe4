package app.logging

import android.annotation.SuppressLint
import rq.h_2
import sv.a_2

class LoggingTree : a_2.b_2() {
    override fun b(
        message: String?,
        vararg args: Any?,
    ) {
        // A non-empty message is passed on together with a throwable carrying it
        if (message?.isNotEmpty() == true) {
            d(Throwable(message), message, *args)
        } else {
            super.b(message, *args)
        }
    }

    @SuppressLint("LogNotTimber")
    override fun l(
        priority: Int,
        tag: String?,
        message: String,
        t: Throwable?,
    ) {
        // Every entry is written as [tag][priority] - message, for example "[Net][3] - done"; the
        // throwable is reported separately.
        h_2
            .b()
            .d("[$tag][$priority] - $message")
        // The throwable is reported only when one is given, so plain messages add no extra entry.
        if (t != null) {
            h_2
                .b()
                .e(t)
        }
    }
}
