package io.wondrous.sns.data.exception.scheduledshows

/** A refusal of the scheduled shows service: not eligible description. */
class NotEligibleDescriptionException : ScheduledShowsException()
