package io.wondrous.sns.data.exception.challenges

import io.wondrous.sns.data.exception.SnsException

/** A refusal of the challenges service: challenges moderation. */
class ChallengesModerationException : SnsException()
