package io.wondrous.sns.data.exception.nextdate

import io.wondrous.sns.data.exception.SnsException

/** A refusal of the next-date game service: next date in queue. */
class NextDateInQueueException : SnsException()
