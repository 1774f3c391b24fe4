/*
 * An account status that carries a list of verification challenges.
 */
package app.gate

data class VerificationRequired(val verifications: List<VerificationChallenge>) : AccountStatus
