/*
 * Supplies the kotlin.time system clock to callers needing the current time.
 */
package app.work

import kotlin.time.Clock

object ClockProvider {
    fun getClock(): Clock = Clock.System
}
