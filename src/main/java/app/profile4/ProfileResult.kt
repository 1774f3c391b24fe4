/*
 * Holds the user ID from a profile response, which may be null.
 */
package app.profile4

data class ProfileResult(val e2pUserId: String?)
