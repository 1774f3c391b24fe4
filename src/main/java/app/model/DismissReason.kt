/*
 * Defines the four possible dismissal reasons as singleton cases of a sealed interface.
 */
package app.model

sealed interface DismissReason {
    object Closed : DismissReason
    object Expired : DismissReason
    object Replaced : DismissReason
    object Cancelled : DismissReason
}
