package app.model

import java.time.Instant
import java.util.Locale
import java.util.UUID

/**
 * Event to track.
 *
 * @property id unique identifier of this event
 * @property type the event type
 * @property destinations set of [BrandFeature]s to which this event should be sent
 * @property generatedAt timestamp is which this event was generated
 * @property locale current event locale
 * @property data event data key-value pairs
 */
data class DomainEvent(
    val id: UUID,
    val type: String,
    val destinations: Set<BrandFeature>,
    val generatedAt: Instant,
    val locale: Locale,
    val data: Map<String, String>,
) {
    /**
     * Remove excluded keys from the event data.
     */
    fun withoutExcludedKeys(): DomainEvent =
        if (data.keys.isEmpty() || data.keys.none { ExcludedKeys.excludedKeys.contains(it) }) {
            // When no excluded key is present, the same instance is returned and no copy is made.
            this
        } else {
            // Map minus a key set drops every listed key and ignores keys that are not present.
            this.copy(data = data - ExcludedKeys.excludedKeys)
        }
}
