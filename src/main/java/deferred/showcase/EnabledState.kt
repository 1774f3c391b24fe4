package deferred.showcase

import app.repository.BooleanState

/**
 * A mutable boolean state, disabled by default.
 */
internal class EnabledState(private var enabledState: Boolean = false) : BooleanState {
    /**
     * Setting the current value again leaves the state unchanged.
     */
    override var state: Boolean
        get() = enabledState
        set(state) {
            this.enabledState = state
        }
}
