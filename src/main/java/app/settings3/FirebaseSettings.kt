/*
 * Holds a nullable performance flag, which is null unless supplied.
 */
package app.settings3

data class FirebaseSettings(
    val performanceEnabled: Boolean? = null,
)
