/*
 * Marks a state as either loading or idle, with no attached data.
 */
package app.topusers

sealed class ViewState {
    object Loading : ViewState()
    object Idle : ViewState()
}
