/*
 * Realtime message carrying call data under a fixed accept-call type, which equals ignores.
 */
package io.wondrous.sns.data.model.videocall

import io.wondrous.sns.data.realtime.MessageType

data class VideoCallAcceptCallMessage(
    override val payload: VideoCallData
) : VideoCallResponseRealtimeMessage {
    override val type = MessageType.VIDEO_CALL_ACCEPT_CALL
}
