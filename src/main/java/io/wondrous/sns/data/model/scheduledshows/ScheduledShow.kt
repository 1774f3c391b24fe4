package io.wondrous.sns.data.model.scheduledshows

import android.os.Parcelable
import io.wondrous.sns.data.model.SnsBadgeTier
import kotlinx.parcelize.Parcelize

// Do not reorder params, class is parcelized and written to parcel in declaration order
@Parcelize
data class ScheduledShow(
    val id: String,
    val title: String,
    val description: String,
    val startTimestamp: Long,
    val streamerId: String,
    val streamerFirstName: String?,
    val streamerLastName: String?,
    val streamerProfilePhotoUrl: String?,
    val streamerNetworkId: String,
    val streamerSocialNetworkName: String,
    val streamerTmgUserId: String,
    val broadcastId: String?,
    val isLive: Boolean,
    val isTopStreamer: Boolean,
    val isTopGifter: Boolean,
    val badgeTier: SnsBadgeTier,
    val isStreamerFavorite: Boolean,
    val subscribed: Boolean,
    val category: Category?
) : Parcelable
