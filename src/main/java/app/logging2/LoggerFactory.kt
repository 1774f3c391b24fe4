package app.logging2

import app.logging3.LogLevel
import app.logging3.MultiLogger
import app.logging.dispatch.LogDispatcher
import logging2.AndroidLogger
import logging2.FirebaseLogger
import app.logging.loggers.Logger
import logging2.NoOpLogger

object LoggerFactory {
    fun createLogger(isDebug: Boolean): Logger {
        val logLevel = if (isDebug) LogLevel.Verbose else LogLevel.None
        return AndroidLogger(logLevel)
    }

    fun createNoOpLogger(): Logger = NoOpLogger(LogLevel.None)

    /**
     * The Set drops duplicate logger instances. Their order follows the set's iteration order.
     */
    fun createCompositeLogger(loggers: Set<Logger>) = MultiLogger(loggers.toList())

    fun createInfoLogger(isDebug: Boolean): Logger {
        // Unlike createLogger, non-debug builds still pass Info as the minimum level.
        val logLevel = if (isDebug) LogLevel.Verbose else LogLevel.Info
        return FirebaseLogger(
            minimumLevel = logLevel,
            dispatcherProvider = ::getDefaultDispatcher,
        )
    }

    private fun getDefaultDispatcher() = LogDispatcher.getInstance()

    val isDebugBuild: Boolean
        get() = false
}
