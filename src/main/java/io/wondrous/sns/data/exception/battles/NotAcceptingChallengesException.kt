package io.wondrous.sns.data.exception.battles

import io.wondrous.sns.data.exception.SnsException

/** A refusal of the battles service: not accepting challenges. */
class NotAcceptingChallengesException : SnsException()
