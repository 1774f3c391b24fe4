/*
 * Realtime message for a customized gift from one user to a recipient, with its customization
 * metadata and creation time. It implements RealtimeMessage with fixed values: application "gift",
 * type CUSTOMIZABLE_GIFT and incompatible action IGNORE.
 */
package io.wondrous.sns.data.model.customizable

import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction
import java.util.Date

data class CustomizableGiftMessage(
    val senderUserId: String,
    val giftId: String,
    val recipientUser: String,
    val giftType: String,
    val participantId: String,
    val metadata: CustomizableMetadata,
    val createdAt: Date
) : RealtimeMessage {
    /**
     * Declared in the body, not the constructor, so equals, hashCode, toString and copy leave
     * these out.
     */
    override val application: String = "gift"
    override val type = MessageType.CUSTOMIZABLE_GIFT
    override val incompatibleAction = UnsupportedFeatureAction.IGNORE
}
