/*
 * Arguments passed to the guest menu sheet in its Bundle; Parcelable so that the Bundle can hold
 * them.
 */
package io.wondrous.sns.broadcast.guest.menu

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GuestMenuArgs(
    val broadcastId: String,
    val userParseId: String,
    val isBroadcaster: Boolean,
    val userName: String?,
    val isSingleGuestMode: Boolean,
    val isGuestBroadcaster: Boolean
) : Parcelable
