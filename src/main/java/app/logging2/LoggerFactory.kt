/*
 * Builds the app's loggers from a debug flag: Android log output, a no-op logger, a composite over
 * a set of loggers, and a Crashlytics-backed logger.
 */
package app.logging2

import app.logging3.LogLevel
import app.logging3.MultiLogger
import logging2.AndroidLogger
import logging2.FirebaseLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging2.Logger
import logging2.NoOpLogger

object LoggerFactory {
    fun createLogger(isDebug: Boolean): Logger {
        // Debug builds log at Verbose, and other builds use LogLevel.None.
        val logLevel = if (isDebug) LogLevel.Verbose else LogLevel.None
        return AndroidLogger(logLevel)
    }

    fun createNoOpLogger(): Logger = NoOpLogger(LogLevel.None)

    /**
     * The set is copied to a list, so the iteration order of the set decides the order of loggers.
     */
    fun createCompositeLogger(loggers: Set<Logger>) = MultiLogger(loggers.toList())

    fun createInfoLogger(isDebug: Boolean): Logger {
        // Outside debug, Crashlytics still gets Info level instead of None.
        val logLevel = if (isDebug) LogLevel.Verbose else LogLevel.Info
        return FirebaseLogger(
            supportedLogLevel = logLevel,
            provider = ::getCrashlytics,
        )
    }

    private fun getCrashlytics() = FirebaseCrashlytics.getInstance()

    /**
     * Always false, whatever the build.
     */
    val isDebugBuild: Boolean
        get() = false
}
