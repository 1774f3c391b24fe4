/*
 * Pairs a challenge id with a progress amount and status; equality and hash use all three fields.
 */
package io.wondrous.sns.data.challenges.progress

class ChallengesProgress(
    val challengeId: String,
    val progressAmount: Int,
    val status: ChallengeStatus
) {

    override fun toString(): String = "ChallengesProgress(challengeId=$challengeId, progressAmount=$progressAmount, status=$status)"

    override fun equals(other: Any?) =
        this === other || (other is ChallengesProgress &&
            challengeId == other.challengeId &&
            progressAmount == other.progressAmount &&
            status == other.status)

    /**
     * Enum hashCode is identity-based on the JVM, so this value can differ between processes and
     * is only comparable within one run.
     */
    override fun hashCode() = (challengeId.hashCode() * 31 +
        progressAmount.hashCode()) * 31 +
        status.hashCode()
}
