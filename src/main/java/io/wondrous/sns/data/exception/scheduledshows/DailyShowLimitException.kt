/*
 * Signals the daily show limit was reached and carries the timestamp when it resets.
 */
package io.wondrous.sns.data.exception.scheduledshows

class DailyShowLimitException(val resetsAtTimestamp: Long) : ScheduledShowsException()
