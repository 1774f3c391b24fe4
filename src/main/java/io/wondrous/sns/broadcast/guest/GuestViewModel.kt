package io.wondrous.sns.broadcast.guest

import io.wondrous.sns.data.model.SnsVideoGuestBroadcast

/**
 * Only Loading and Broadcasting carry guest data; every other state yields null.
 */
fun GuestContentStatus.getActiveGuest() : SnsVideoGuestBroadcast? = when(this) {
    is GuestContentStatus.Loading -> this.guestData
    is GuestContentStatus.Broadcasting -> this.guestData
    else -> null
}

fun GuestContentStatus.getActiveGuestTmgId() : String? = when(this) {
    is GuestContentStatus.Loading -> this.guestData.videoViewer.userDetails.tmgUserId
    is GuestContentStatus.Broadcasting -> this.guestData.videoViewer.userDetails.tmgUserId
    else -> null
}

/**
 * Exhaustive with no else branch, so a new GuestContentStatus subtype must be handled here.
 */
fun GuestContentStatus.getPosition() : Int = when(this) {
    is GuestContentStatus.Loading -> guestData.position
    is GuestContentStatus.Broadcasting -> guestData.position
    is GuestContentStatus.Empty -> position
    is GuestContentStatus.ActiveBroadcastEnded -> position
}

fun GuestContentStatus.getStreamUid() : Int = when(this) {
    is GuestContentStatus.Loading -> guestData.parseStreamClientId()
    is GuestContentStatus.Broadcasting -> guestData.parseStreamClientId()
    is GuestContentStatus.ActiveBroadcastEnded -> streamUid
    is GuestContentStatus.Empty -> streamUid
}

/**
 * A null guest or a null id gives -1. Narrowing through Long to Int wraps large values, e.g.
 * 4294967297 becomes 1.
 */
fun SnsVideoGuestBroadcast?.parseStreamClientId() : Int = this?.streamClientId?.toLong()?.toInt()?: -1
