/*
 * Payload-free realtime message that marks a video call as ended.
 */
package io.wondrous.sns.data.model.videocall

import io.wondrous.sns.data.realtime.MessageType

class VideoCallEndMessage : VideoCallRealtimeMessage {
    override val type: MessageType = MessageType.VIDEO_CALL_END
}
