package deferred.showcase

import app.repository.BooleanState

/**
 * A mutable boolean state, disabled by default.
 */
internal class EnabledState(private var enabledState: Boolean = false) : BooleanState {
    /**
     * Setting the current value again leaves the state unchanged.
     */
    override fun setState(state: Boolean) {
        this.enabledState = state
    }

    override fun getState(): Boolean = enabledState
}
