package app.mercury2

/**
 * Sealed interface representing the high-level states of the controller.
 * Encapsulates the lifecycle states of the message controller.
 */
sealed interface ControllerState {

    /**
     * Disabled state.
     * Indicates that message control is currently inactive.
     */
    data object Disabled : ControllerState

    /**
     * Enabling state.
     * Indicates that message control is being activated.
     */
    data object Enabling : ControllerState

    /**
     * Enabled state.
     * Indicates that message control is active.
     */
    data object Enabled : ControllerState

    /**
     * Disabling state.
     * Indicates that message control is being deactivated.
     */
    data object Disabling : ControllerState
}
