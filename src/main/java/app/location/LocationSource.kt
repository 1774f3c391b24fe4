package app.location

/** Where a SwipeLocationResult's location came from: none yet, or a fix from the device. */
enum class LocationSource {
    NONE,
    GPS,
}
