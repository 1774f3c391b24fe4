/*
 * Two-valued consent outcome; because the class is sealed, a when needs only the Allowed and
 * Blocked branches.
 */
package app.consent.state

sealed class ConsentState2 {

    data object Allowed : ConsentState2()
    data object Blocked : ConsentState2()
}
