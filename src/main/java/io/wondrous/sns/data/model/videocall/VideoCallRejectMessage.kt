/*
 * Realtime message that rejects a video call and carries that call's full data as its payload.
 */
package io.wondrous.sns.data.model.videocall

import io.wondrous.sns.data.realtime.MessageType

data class VideoCallRejectMessage(
    override val payload: VideoCallData
) : VideoCallResponseRealtimeMessage {
    override val type: MessageType = MessageType.VIDEO_CALL_REJECT
}
