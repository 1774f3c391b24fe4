package io.wondrous.sns.data.exception.goals

import io.wondrous.sns.data.exception.SnsException

/** A refusal of the goals service: goals moderation. */
class GoalsModerationException : SnsException()
