package io.wondrous.sns.data.exception.scheduledshows

/** A refusal of the scheduled shows service: already scheduled. */
class AlreadyScheduledException : ScheduledShowsException()
