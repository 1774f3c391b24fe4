package tracking

/**
 * Sends EvveTra analytics by event id (EvveTraTracker maps each id to an analytics event).
 */
interface TrackingRepository {
    fun track(id: String, metadata: Map<String, String>)

    fun trackScreen(id: String)

    fun logMessage(id: String)
}
