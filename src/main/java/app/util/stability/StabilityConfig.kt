package app.util.stability

/**
 * Stability config marker.
 */
object StabilityConfig {
    /**
     * This is a compile-time constant, so its value is inlined wherever it is used.
     */
    const val stableMarker = 0
}
