package com.meetme.broadcast.service

import com.faceunity.FuFaceInfo
import com.meetme.broadcast.event.ChannelRequestedEvent
import com.meetme.broadcast.event.FaceDetectionEvent
import com.meetme.broadcast.event.VideoStateChangedEvent
import io.reactivex.functions.Action
import io.reactivex.Maybe
import io.reactivex.Single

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

fun <T> Single<T>.firstOrErrorAfterSubscribe(afterSubscribe: (() -> Unit)?): Single<T> {
    return this
        .toMaybe()
        .mergeWith(Maybe.empty<T>().doOnComplete(afterSubscribe?.let { Action { it.invoke() } }))
        .firstOrError()
}
