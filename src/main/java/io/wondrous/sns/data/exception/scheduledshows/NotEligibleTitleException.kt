package io.wondrous.sns.data.exception.scheduledshows

/** A refusal of the scheduled shows service: not eligible title. */
class NotEligibleTitleException : ScheduledShowsException()
