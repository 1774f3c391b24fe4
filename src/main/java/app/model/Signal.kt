/*
 * Defines three singleton states under a sealed interface, so a when over Signal can be
 * exhaustive.
 */
package app.model

sealed interface Signal {
    object Idle : Signal
    object Busy : Signal
    object Closed : Signal
}
