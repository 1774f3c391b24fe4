/*
 * Holds the mapped refresh reply: token, login status and verification challenges.
 */
package auth.session2

import app.gate.VerificationChallenge

internal data class RefreshAuthTokenNetworkResult(
    val token: String?,
    val status: LoginStatus?,
    val verifications: List<VerificationChallenge>
)
