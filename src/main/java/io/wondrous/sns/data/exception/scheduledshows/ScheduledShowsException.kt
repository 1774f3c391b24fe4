/*
 * Sealed root of scheduled-show failures, so a when over it can be exhaustive.
 */
package io.wondrous.sns.data.exception.scheduledshows

import io.wondrous.sns.data.exception.SnsException

sealed class ScheduledShowsException : SnsException()
