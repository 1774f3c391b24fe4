package io.wondrous.sns.data.model.challenges

/**
 * What a viewer of a [Challenge] may do with it; a challenge starts with NONE (no file held this class;
 * written from Challenge's default, the only value callers use).
 */
enum class ChallengeAction {
    NONE,
}
