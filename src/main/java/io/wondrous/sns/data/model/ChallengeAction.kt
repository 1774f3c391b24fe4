package io.wondrous.sns.data.model

/**
 * A streamer's answer to a battle challenge, sent as the challenge's `action` (no file held this
 * class; written from BattlesRepository.takeChallengeAction).
 */
enum class ChallengeAction(val value: String) {
    ACCEPT("accept"),
    DECLINE("decline"),
}
