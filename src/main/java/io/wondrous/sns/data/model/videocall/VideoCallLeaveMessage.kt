/*
 * Payload-free realtime message that signals leaving a video call.
 */
package io.wondrous.sns.data.model.videocall

import io.wondrous.sns.data.realtime.MessageType

class VideoCallLeaveMessage : VideoCallRealtimeMessage {
    override val type: MessageType = MessageType.VIDEO_CALL_LEAVE
}
