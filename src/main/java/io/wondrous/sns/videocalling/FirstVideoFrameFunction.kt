/*
 * Maps a join-channel event to the streaming model's wait for the first video frame from the
 * call's remote user; the event itself is not read.
 */
package io.wondrous.sns.videocalling

import com.meetme.broadcast.event.JoinChannelEvent
import com.meetme.broadcast.event.VideoDecodedEvent
import com.meetme.broadcast.service.StreamingViewModel

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.wondrous.sns.data.model.videocall.VideoCallData

internal class FirstVideoFrameFunction(
    private val model: StreamingViewModel,
    private val fragment: VideoCallFragment,
    private val data: VideoCallData
) : Function<JoinChannelEvent, SingleSource<out VideoDecodedEvent>> {

    override fun apply(it: JoinChannelEvent): SingleSource<out VideoDecodedEvent> {
        // The remote user id comes from the call data fixed at construction, so every event waits
        // on the same user.
        return model.waitForFirstVideoFrame(data.remoteUserId)
    }
}
