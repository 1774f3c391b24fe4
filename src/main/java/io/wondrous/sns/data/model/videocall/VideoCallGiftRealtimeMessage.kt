/*
 * Realtime message that delivers a gift sent during a video call, wrapping the gift response.
 */
package io.wondrous.sns.data.model.videocall

import io.wondrous.sns.data.realtime.MessageType

data class VideoCallGiftRealtimeMessage(
    val payload: VideoCallGiftResponse
) : VideoCallRealtimeMessage {
    override val type: MessageType = MessageType.VIDEO_CALL_GIFT
}
