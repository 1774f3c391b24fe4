/*
 * Signals the weekly show limit was reached and carries the timestamp when it resets.
 */
package io.wondrous.sns.data.exception.scheduledshows

class WeeklyShowLimitException(val resetsAtTimestamp: Long) : ScheduledShowsException()
