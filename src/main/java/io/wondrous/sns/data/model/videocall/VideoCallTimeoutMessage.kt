/*
 * Realtime video-call response carrying the call data, with its message type fixed to
 * VIDEO_CALL_TIMEOUT.
 */
package io.wondrous.sns.data.model.videocall

import io.wondrous.sns.data.realtime.MessageType

data class VideoCallTimeoutMessage(
        override val payload: VideoCallData
) : VideoCallResponseRealtimeMessage {

    override val type: MessageType = MessageType.VIDEO_CALL_TIMEOUT
}
