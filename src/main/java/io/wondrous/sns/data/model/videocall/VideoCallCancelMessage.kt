/*
 * Realtime message carrying call data under a fixed cancel type, which equals ignores.
 */
package io.wondrous.sns.data.model.videocall

import io.wondrous.sns.data.realtime.MessageType

data class VideoCallCancelMessage(
    override val payload: VideoCallData
) : VideoCallResponseRealtimeMessage {
    override val type = MessageType.VIDEO_CALL_CANCEL
}
