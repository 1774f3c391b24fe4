/*
 * Sends log lines to the Android log. With ifLoggable set, a line is dropped unless its tag is
 * enabled at that priority. An error's stack trace is added after a newline.
 */
package io.wondrous.sns.logger

import android.util.Log

object AndroidLogger : LogFunction {
    override fun write(priority: Int, tag: String?, msg: String, err: Throwable?, ifLoggable: Boolean) {
        if (ifLoggable && !Log.isLoggable(tag, priority)) return

        val message = if (err != null) "$msg\n${Log.getStackTraceString(err)}" else msg
        Log.println(priority, tag, message)
    }
}
