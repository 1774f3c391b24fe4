package app.chat.messaging

/**
 * **Always enabled**: default implementation that always reports the toggle as enabled.
 */
open class AlwaysEnabledToggle() : ChatFeatureToggle {

    /**
     * Fixed at construction; subclasses may override to gate the feature.
     */
    override val isEnabled: Boolean = true
}
