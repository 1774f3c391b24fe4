package app.monitoring

/**
 * Creates a monitor that measures the time from start to elapsedMs.
 */
interface DurationMonitorFactory {
    fun create(): DurationMonitor
}
