/*
 * Models navigation as either idle or ready with a JWT string.
 */
package app.model

sealed interface NavDestination {
    object Idle : NavDestination

    data class Success(
        val jwt: String,
    ) : NavDestination
}
