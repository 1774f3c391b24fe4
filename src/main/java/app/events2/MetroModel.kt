package app.events2

/**
 * Domain model for a metro station used in the event location selector.
 *
 * @param id          Unique identifier of the station.
 * @param displayName Full human-readable station name.
 * @param shortName   Compact station name.
 * @param isNearby    Whether the station is nearby. Defaults to false.
 */
data class MetroModel(
    val id: String,
    val displayName: String,
    val shortName: String,
    val isNearby: Boolean = false
)
