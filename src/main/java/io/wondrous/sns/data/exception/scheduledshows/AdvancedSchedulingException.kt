/*
 * Scheduling failure carrying a week count; as a data class it compares by that count.
 */
package io.wondrous.sns.data.exception.scheduledshows

data class AdvancedSchedulingException(val weeks: Int) : ScheduledShowsException()
