package app.chat.messaging

/**
 * Feature flag whose state is set directly.
 */
open class ToggleFlag : FeatureFlag {
    /**
     * Starts disabled; isEnabled reads this field on every call.
     */
    var enabled: Boolean = false

    override val isEnabled: Boolean get() = enabled
}
