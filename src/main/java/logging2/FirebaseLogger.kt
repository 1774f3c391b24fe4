/*
 * Writes each Logger call as one line into Crashlytics' log, prefixed with its tag and level.
 * Error calls also record their throwable as an exception. The Crashlytics instance is obtained
 * from the Provider only when the first line is written.
 */
package logging2

import javax.inject.Provider
import app.logging3.LogLevel
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseLogger(
    private val supportedLogLevel: LogLevel,
    provider: Provider<FirebaseCrashlytics>,
) : Logger {
    /**
     * The level is only reported here and is never used to skip a call.
     */
    override val logLevel: LogLevel
        get() = supportedLogLevel

    /**
     * Kotlin's default lazy is synchronized, so provider.get() runs at most once and never at
     * construction.
     */
    private val firebase: FirebaseCrashlytics by lazy {
        resolveFirebase(provider)
    }

    private fun resolveFirebase(provider: Provider<FirebaseCrashlytics>): FirebaseCrashlytics {
        return provider.get()
    }

    private fun writeLog(
        priority: LogLevel,
        tag: CharSequence,
        message: CharSequence,
        error: Throwable? = null,
    ) {
        // The level text comes from LogLevel's toString.
        firebase.log("[$tag][$priority] $message")
        // The message line is written before the exception is recorded, so it precedes it in the
        // log.
        if (error != null) firebase.recordException(error)
    }

    override fun verbose(tag: CharSequence, message: CharSequence) {
        writeLog(LogLevel.Verbose, tag, message)
    }

    override fun debug(tag: CharSequence, message: CharSequence) {
        writeLog(LogLevel.Debug, tag, message)
    }

    override fun error(tag: CharSequence, error: Throwable, message: CharSequence) {
        writeLog(LogLevel.Error, tag, message, error)
    }

    override fun warn(tag: CharSequence, message: CharSequence) {
        writeLog(LogLevel.Warn, tag, message)
    }

    override fun info(tag: CharSequence, message: CharSequence) {
        writeLog(LogLevel.Info, tag, message)
    }
}
