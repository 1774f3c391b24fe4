package app.monitoring

/**
 * Measures elapsed time in milliseconds since start.
 */
interface DurationMonitor {
    fun start()

    fun elapsedMs(): Long
}
