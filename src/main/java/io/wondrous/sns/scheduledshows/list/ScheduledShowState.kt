/*
 * A ScheduledShow with subscribed and streamer-favorite flags. @Parcelize makes it Parcelable so
 * it fits in a Bundle.
 */
package io.wondrous.sns.scheduledshows.list

import android.os.Parcelable

import io.wondrous.sns.data.model.scheduledshows.ScheduledShow

import kotlinx.parcelize.Parcelize

@Parcelize
data class ScheduledShowState(
    val show: ScheduledShow,
    val isSubscribed: Boolean,
    val isStreamerFavorite: Boolean
) : Parcelable
