package io.wondrous.sns.data.exception.polls

import io.wondrous.sns.data.exception.SnsException

/** A refusal of the polls service: poll votes exceeded. */
class PollVotesExceededException : SnsException()
