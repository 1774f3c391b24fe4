package analytics

import analytics.builder.AnalyticsEventData
import analytics.events.AnalyticsEvent

/**
 * Builds the [AnalyticsEventData] handed to the event tracking manager. The event is named by an
 * [AnalyticsEvent] constant or by a plain name; parameters given in several calls are merged, a
 * later value replacing an earlier one under the same key.
 */
class AnalyticsEventBuilder {
    private var type: String? = null
    private val params = LinkedHashMap<String, String>()

    fun setEvent(event: AnalyticsEvent) = setName(event.name)

    fun setName(name: String) = apply { type = name }

    fun setParams(params: Map<String, String>?) = apply { params?.let { this.params.putAll(it) } }

    /** Adds the entries with a value; an entry whose value is null is left out. */
    fun withData(data: Map<String, String?>) = apply { data.forEach { (key, value) -> if (value != null) params[key] = value } }

    /** The user's properties (e.g. its id) travel with the event's parameters, like [withData]. */
    fun setUserProperties(properties: Map<String, String>) = withData(properties)

    /** Extras travel with the event's parameters, like [withData]. */
    fun withExtras(extras: Map<String, String?>) = withData(extras)

    /** The feature that reports the event names it (the ad analytics set only this). */
    fun setHostFeature(feature: String) = setName(feature)

    /** The details of the user's event travel with the event's parameters, like [withData]. */
    fun setUserEventDetails(details: Map<String, String?>) = withData(details)

    fun build(): AnalyticsEventData =
        AnalyticsEventData(checkNotNull(type) { "An analytics event needs a name" }, params.toMap())
}
