/*
 * Holds a token string and a liveness-verification flag that defaults to false.
 */
package auth2

data class AuthToken(
    val token: String,
    val requiresLivenessVerification: Boolean = false
)
