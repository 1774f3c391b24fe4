package com.aa.swipe.core.log

import android.annotation.SuppressLint
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.Logger

class ReleaseLogTree : Logger.Tree() {

    override fun log(message: String?, vararg args: Any?) {
        // A non-empty message is always logged as an exception
        if (!message.isNullOrEmpty()) {
            logException(Throwable(message), message, *args)
        } else {
            super.log(message, *args)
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
