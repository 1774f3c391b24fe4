/*
 * Bundles several scheduled-show failures into one exception that is itself a
 * ScheduledShowsException.
 */
package io.wondrous.sns.data.exception.scheduledshows

class ScheduledShowsCompositeException(val exceptions: List<ScheduledShowsException>) : ScheduledShowsException()
