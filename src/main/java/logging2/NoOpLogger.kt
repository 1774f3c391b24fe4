/*
 * Logger that ignores every call but still reports its configured level, so it can fill any Logger
 * slot without producing output.
 */
package logging2

import app.logging3.LogLevel

class NoOpLogger(
    private val supportedLogLevel: LogLevel,
) : Logger {
    override val logLevel: LogLevel
        get() = supportedLogLevel

    override fun verbose(tag: CharSequence, message: CharSequence) {}
    override fun debug(tag: CharSequence, message: CharSequence) {}
    override fun error(tag: CharSequence, error: Throwable, message: CharSequence) {}
    override fun warn(tag: CharSequence, message: CharSequence) {}
    override fun info(tag: CharSequence, message: CharSequence) {}
}
