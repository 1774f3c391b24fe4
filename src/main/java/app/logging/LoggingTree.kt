/*
 * Sends Timber output to Crashlytics as log lines and records any attached throwable as an
 * exception.
 */
package app.logging

import android.annotation.SuppressLint
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class LoggingTree : Timber.Tree() {
    override fun e(
        message: String?,
        vararg args: Any?,
    ) {
        // A non-empty message is passed on together with a throwable carrying it
        if (message?.isNotEmpty() == true) {
            // A new Throwable gives log a non-null t, so Crashlytics also records an exception.
            e(Throwable(message), message, *args)
        } else {
            super.e(message, *args)
        }
    }

    @SuppressLint("LogNotTimber")
    override fun log(
        priority: Int,
        tag: String?,
        message: String,
        t: Throwable?,
    ) {
        // Tag "Net", priority 6 and message "timeout" give "[Net][6] - timeout".
        FirebaseCrashlytics
            .getInstance()
            .log("[$tag][$priority] - $message")
        if (t != null) {
            FirebaseCrashlytics
                .getInstance()
                .recordException(t)
        }
    }
}
