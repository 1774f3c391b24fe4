/*
 * Holds the fixed details of one conversation thread, the far user and which chat features are
 * enabled. farUserUniqueId is not stored; it is rebuilt by UserIds.getTmgUserId from the network
 * id and network on every read.
 */
package io.wondrous.sns.conversation

import io.wondrous.sns.data.model.Gender
import util.UserIds

data class ConversationModel(
    val threadId: String,
    val farUserNetworkId: String,
    val farUserNetwork: String,
    val farUserName: String,
    val farUserGender: Gender?,
    val isPhotosEnabled: Boolean,
    val isGiftsEnabled: Boolean,
    val isStickersEnabled: Boolean,
    val isVideoCallingEnabled: Boolean
) {
    val farUserUniqueId
        get() = UserIds.getTmgUserId(farUserNetworkId, farUserNetwork)
}
