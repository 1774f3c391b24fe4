/*
 * Definite login state: a LoggedOut singleton, or LoggedIn carrying the user id.
 */
package io.wondrous.sns.api.tmg.user

sealed class UserStatus {

    object LoggedOut : UserStatus()

    data class LoggedIn(val userId: String) : UserStatus()
}
