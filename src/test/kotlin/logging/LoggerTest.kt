/*
 * Checks that static Logger calls reach Timber under their tag, and that MultiLogger forwards a
 * call only to loggers enabled for its level.
 */
package logging

import app.logging3.LogLevel
import app.logging3.MultiLogger
import logging2.NoOpLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import timber.log.Timber

class LoggerTest {
    private val lines = mutableListOf<String>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // Only the first line is kept, since Timber appends the throwable's stack trace to the
            // message on later lines.
            lines += "$priority/$tag/${message.lineSequence().first()}/${t?.message}"
        }
    }

    @Before fun plant() = Timber.plant(tree)

    /**
     * Timber's forest is global, so each test's tree is removed after it.
     */
    @After fun uproot() = Timber.uprootAll()

    @Test
    fun staticCallsGoToTimberUnderTheirTag() {
        Logger.error("Net", IllegalStateException("boom"), "request failed")
        Logger.tag("Config").info("loaded")
        // 6 and 4 are Android's ERROR and INFO log priorities.
        assertEquals(listOf("6/Net/request failed/boom", "4/Config/loaded/null"), lines)
    }

    @Test
    fun multiLoggerReachesOnlyLoggersEnabledForTheLevel() {
        val reached = mutableListOf<LogLevel>()
        fun recording(level: LogLevel) = object : logging2.Logger by NoOpLogger(level) {
            override fun warn(tag: CharSequence, message: CharSequence) { reached += level }
        }
        MultiLogger(listOf(recording(LogLevel.Verbose), recording(LogLevel.Error), recording(LogLevel.None)))
            .warn("T", "m")
        assertEquals(listOf(LogLevel.Verbose), reached)
    }
}
