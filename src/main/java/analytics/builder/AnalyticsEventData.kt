package analytics.builder

/**
 * One analytics event as the trackers receive it: its name (an [analytics.events.AnalyticsEvent]
 * constant's name, or a free name) and its string parameters.
 */
data class AnalyticsEventData(
    val type: String,
    val params: Map<String, String>,
)
