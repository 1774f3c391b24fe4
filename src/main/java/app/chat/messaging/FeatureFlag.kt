package app.chat.messaging

/**
 * Feature flag.
 */
interface FeatureFlag {
    /** Returns whether this feature is enabled. */
    val isEnabled: Boolean
}
