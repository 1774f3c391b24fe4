/*
 * Progress state of a challenge, carried by ChallengesProgress beside its amount.
 */
package io.wondrous.sns.data.challenges.progress

enum class ChallengeStatus {
    ACTIVE,
    COMPLETED,
    UNKNOWN
}
