package app.flow

/**
 * Forwards analytics events while active; activated when the SDK starts and deactivated when it
 * stops.
 */
interface AnalyticsFlowService {
    fun activate()

    fun deactivate()
}
