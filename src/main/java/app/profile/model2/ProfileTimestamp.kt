/*
 * Pairs a Long timestamp with a user id that defaults to empty.
 */
package app.profile.model2

data class ProfileTimestamp(
    val timestamp:Long,
    val userId: String = "",
)
