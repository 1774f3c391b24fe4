package app.core

import java.time.Instant

/**
 * The current time, as a seam: `Clock2 { Instant.now() }` in the app, a fixed clock in tests.
 */
fun interface Clock2 {
    fun now(): Instant
}
