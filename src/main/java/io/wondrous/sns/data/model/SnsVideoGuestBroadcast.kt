package io.wondrous.sns.data.model

import java.util.Date

/**
 * A guest's broadcast inside a host's broadcast (the module's SNSVideoGuestBroadcast record; no file
 * held this type, written from VideoGuestRepository, the guest screens' uses and the Parse model):
 * the host's broadcast, the guest as a viewer of it, the request's status, the guest's stream client
 * id and slot, how many guests the broadcast had, and whether the guest is muted.
 */
interface SnsVideoGuestBroadcast {

    val objectId: String

    val createdAt: Date

    val broadcast: SnsVideo

    val videoViewer: SnsVideoViewer

    val status: String?

    val streamClientId: String

    val position: Int

    val total: Int

    val isMuted: Boolean

    /** Whether the guest is the signed-in user. */
    fun isCurrentUser(): Boolean
}
