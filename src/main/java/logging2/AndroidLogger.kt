/*
 * Forwards each Logger call straight to android.util.Log at the matching priority, turning tag and
 * message into Strings.
 */
package logging2

import android.annotation.SuppressLint
import android.util.Log
import app.logging3.LogLevel

/**
 * Silences the lint check that flags direct use of Log.
 */
@SuppressLint("LogNotTimber")
class AndroidLogger(
    private val supportedLogLevel: LogLevel,
) : Logger {
    /**
     * The class only reports this level and does not filter by it, so every call is written out.
     */
    override val logLevel: LogLevel
        get() = supportedLogLevel

    override fun verbose(tag: CharSequence, message: CharSequence) {
        Log.v(tag.toString(), message.toString())
    }

    override fun debug(tag: CharSequence, message: CharSequence) {
        Log.d(tag.toString(), message.toString())
    }

    override fun error(tag: CharSequence, error: Throwable, message: CharSequence) {
        // The throwable goes last, so Log appends its stack trace after the message.
        Log.e(tag.toString(), message.toString(), error)
    }

    override fun warn(tag: CharSequence, message: CharSequence) {
        Log.w(tag.toString(), message.toString())
    }

    override fun info(tag: CharSequence, message: CharSequence) {
        Log.i(tag.toString(), message.toString())
    }
}
