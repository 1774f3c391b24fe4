/*
 * Logging contract with five severity methods taking a tag and a message; error also takes a
 * Throwable. It also exposes the level the logger was set up with.
 */
package logging2

import app.logging3.LogLevel

interface Logger {
    val logLevel: LogLevel
    fun verbose(tag: CharSequence, message: CharSequence)
    fun debug(tag: CharSequence, message: CharSequence)
    fun error(tag: CharSequence, error: Throwable, message: CharSequence)
    fun warn(tag: CharSequence, message: CharSequence)
    fun info(tag: CharSequence, message: CharSequence)
}
