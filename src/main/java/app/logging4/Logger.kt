/*
 * Holds one MultiLogger, fetched once through a Hilt entry point on the application. Until init
 * runs, every log call is a no-op and returns null, so early messages are dropped rather than
 * failing.
 */
package app.logging4

import android.content.Context
import app.logging2.LoggerProvider
import app.logging3.MultiLogger
import dagger.hilt.android.EntryPointAccessors

object Logger {
    private var logger: MultiLogger? = null

    @JvmStatic
    fun init(context: Context) {
        // Later init calls are ignored, so the first logger obtained is kept for the process.
        if (null != logger) return

        val loggerProvider = EntryPointAccessors.fromApplication(context, LoggerProvider::class.java)
        logger = loggerProvider.logger
    }

    @JvmStatic
    fun logVerbose(tag: CharSequence, message: CharSequence) = logger?.verbose(tag, message)

    @JvmStatic
    fun logDebug(tag: CharSequence, message: CharSequence) = logger?.debug(tag, message)

    @JvmStatic
    fun logInfo(tag: CharSequence, message: CharSequence) = logger?.info(tag, message)

    @JvmStatic
    fun logWarning(tag: CharSequence, message: CharSequence) = logger?.warn(tag, message)

    @JvmStatic
    fun logError(tag: CharSequence, error: Throwable, message: CharSequence) = logger?.error(tag, error, message)
}
