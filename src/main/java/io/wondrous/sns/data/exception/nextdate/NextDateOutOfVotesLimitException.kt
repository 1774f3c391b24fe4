package io.wondrous.sns.data.exception.nextdate

import io.wondrous.sns.data.exception.SnsException

/** A refusal of the next-date game service: next date out of votes limit. */
class NextDateOutOfVotesLimitException : SnsException()
