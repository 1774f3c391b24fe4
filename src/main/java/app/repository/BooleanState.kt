package app.repository

/**
 * Exposes a single mutable Boolean that implementations can read and write.
 */
interface BooleanState {
    var state: Boolean
}
