package io.wondrous.sns.data.exception.scheduledshows

/** A refusal of the scheduled shows service: invalid date. */
class InvalidDateException : ScheduledShowsException()
