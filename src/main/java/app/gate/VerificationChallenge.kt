/*
 * Holds a challenge's type and status; only the status is exposed.
 */
package app.gate

data class VerificationChallenge(private val type: ChallengeType?, private val status: VerificationStatus?) {
    fun getStatus(): VerificationStatus? {
        return status
    }
}
