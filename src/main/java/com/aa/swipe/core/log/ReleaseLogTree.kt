package com.aa.swipe.core.log

import android.annotation.SuppressLint
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class ReleaseLogTree : Timber.Tree() {

    override fun e(message: String?, vararg args: Any?) {
        // A non-empty message is always logged as an exception
        if (!message.isNullOrEmpty()) {
            e(Throwable(message), message, *args)
        } else {
            super.e(message, *args)
        }
    }

    @SuppressLint("LogNotTimber")
    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        // Each entry goes to FirebaseCrashlytics as "[tag][priority] - message"; any throwable is also
        // recorded separately.
        FirebaseCrashlytics.getInstance().log("[$tag][$priority] - $message")
        throwable?.let { FirebaseCrashlytics.getInstance().recordException(it) }
    }
}
