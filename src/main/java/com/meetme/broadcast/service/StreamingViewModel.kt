package com.meetme.broadcast.service

import com.faceunity.FuFaceInfo
import com.meetme.broadcast.event.ChannelRequestedEvent
import com.meetme.broadcast.event.FaceDetectionEvent
import com.meetme.broadcast.event.VideoStateChangedEvent
import io.reactivex.functions.Action
import nj.d_2
import nj.h_2

fun JoinOptions.hasZeroUid(): Boolean = uid == 0

/**
 * Only whether a shared secret is present is carried into the event, never the secret itself.
 */
fun JoinOptions.toChannelRequestedEvent() =
    ChannelRequestedEvent(channel, uid, switchChannel, sharedSecret != null)

/**
 * Both the STOPPED state and the REMOTE_OFFLINE reason must match.
 */
val VideoStateChangedEvent.isRemoteOffline: Boolean
    get() = state == VideoStateChangedEvent.State.STOPPED && reason == VideoStateChangedEvent.Reason.REMOTE_OFFLINE

/**
 * Face bounds are truncated toward zero when converted, and the last field is always 0.
 */
internal fun FuFaceInfo.toFaceInfo() = FaceDetectionEvent.FaceInfo(
    x.toInt(),
    y.toInt(),
    width.toInt(),
    height.toInt(),
    percent,
    0
)

fun <T> h_2<T>.firstOrErrorAfterSubscribe(afterSubscribe: (() -> Unit)?): h_2<T> {
    return this
        .c0()
        .y(d_2.k().h(afterSubscribe?.let { Action { it.invoke() } }))
        .S()
}
