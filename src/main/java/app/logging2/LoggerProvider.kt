/*
 * Exposes one shared MultiLogger that callers log through.
 */
package app.logging2

import app.logging3.MultiLogger

interface LoggerProvider {
    val logger: MultiLogger
}
