/*
 * A two-value state for a toggle, on or off.
 */
package app.notifications

sealed class ToggleState {
    class On : ToggleState()
    class Off : ToggleState()
}
