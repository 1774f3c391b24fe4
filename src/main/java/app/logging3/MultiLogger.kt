/*
 * Sends each log call to every logger in the list whose own level allows the call's level. Each
 * level method wraps its arguments in a lambda and passes it to dispatch. Dispatch filters the
 * loggers on every call, so each logger's level is read at call time.
 */
package app.logging3

import logging2.Logger

/**
 * Dispatches log calls to multiple loggers.
 */
class MultiLogger(
    private val loggers: List<Logger>,
) {
    fun verbose(
        tag: CharSequence,
        message: CharSequence,
    ) {
        dispatch(LogLevel.Verbose) { it.verbose(tag, message) }
    }

    fun debug(
        tag: CharSequence,
        message: CharSequence,
    ) {
        dispatch(LogLevel.Debug) { it.debug(tag, message) }
    }

    fun info(
        tag: CharSequence,
        message: CharSequence,
    ) {
        dispatch(LogLevel.Info) { it.info(tag, message) }
    }

    fun warn(
        tag: CharSequence,
        message: CharSequence,
    ) {
        dispatch(LogLevel.Warn) { it.warn(tag, message) }
    }

    fun error(
        tag: CharSequence,
        error: Throwable,
        message: CharSequence,
    ) {
        dispatch(LogLevel.Error) { it.error(tag, error, message) }
    }

    fun dispatch(
        level: LogLevel,
        block: (Logger) -> Unit,
    ) {
        // Runs the block on the matching loggers in list order. If the list is empty or no logger
        // allows the level, nothing is logged.
        loggers
            .filter { it.logLevel.isEnabledFor(level) }
            .forEach(block)
    }
}
