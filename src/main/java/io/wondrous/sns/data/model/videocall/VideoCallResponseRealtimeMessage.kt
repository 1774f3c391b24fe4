/*
 * Common type for video call messages that carry the full call data as payload.
 */
package io.wondrous.sns.data.model.videocall

interface VideoCallResponseRealtimeMessage : VideoCallRealtimeMessage {

    val payload: VideoCallData
}
