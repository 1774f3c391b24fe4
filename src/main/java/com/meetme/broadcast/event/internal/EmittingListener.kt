/*
 * Translates RTC engine callbacks into StreamingEvent objects pushed onto one FlowableEmitter,
 * converting the engine's integer state and reason codes to enums. It keeps the current channel
 * name between join, rejoin and leave callbacks so the leave event can report it. An engine load
 * failure ends the stream with an error; every other callback, deprecated ones included, becomes
 * an onNext.
 */
package com.meetme.broadcast.event.internal

import com.meetme.broadcast.event.AgoraApiEvent
import com.meetme.broadcast.event.AudioStateEvent
import com.meetme.broadcast.event.ConnectionInterruptedEvent
import com.meetme.broadcast.event.ConnectionLostEvent
import com.meetme.broadcast.event.ConnectionStateChangedEvent
import com.meetme.broadcast.event.ErrorEvent
import com.meetme.broadcast.event.FaceDetectionEvent
import com.meetme.broadcast.event.FaceDetectionEvent.FaceInfo
import com.meetme.broadcast.event.GuestStreamerStatsEvent
import com.meetme.broadcast.event.JoinChannelEvent
import com.meetme.broadcast.event.LeaveChannelEvent
import com.meetme.broadcast.event.RejoinChannelEvent
import com.meetme.broadcast.event.StreamerStatsEvent
import com.meetme.broadcast.event.StreamingEvent
import com.meetme.broadcast.event.TokenWillExpireEvent
import com.meetme.broadcast.event.UserJoinedEvent
import com.meetme.broadcast.event.UserMuteAudioEvent
import com.meetme.broadcast.event.UserOfflineEvent
import com.meetme.broadcast.event.VideoDecodedEvent
import com.meetme.broadcast.event.VideoStateChangedEvent
import io.agora.rtc.IRtcEngineEventHandler
import io.reactivex.FlowableEmitter

internal class EmittingListener(private val emitter: FlowableEmitter<StreamingEvent>) : IRtcEngineEventHandler() {
  /**
   * Set by join and rejoin, read and cleared by leave; null before the first join or after
   * leaving.
   */
  private var channelName: String? = null

  override fun onApiCallExecuted(error: Int, api: String?, result: String?) {
    // api and result may be null and are passed on as received, with error as the last argument.
    emitter.onNext(AgoraApiEvent(api, result, error))
  }

  @Deprecated("Deprecated in Agora v2.3.2", ReplaceWith("onConnectionStateChanged"))
  override fun onConnectionInterrupted() {
    // Forwarded as its own event type, separate from ConnectionStateChangedEvent.
    emitter.onNext(ConnectionInterruptedEvent())
  }

  @Deprecated("Deprecated in Agora v2.3.2", ReplaceWith("onConnectionStateChanged"))
  override fun onConnectionLost() {
    emitter.onNext(ConnectionLostEvent())
  }

  override fun onConnectionStateChanged(state: Int, reason: Int) {
    // Codes 1 to 5 map in order; any other value, 0 included, falls to FAILED.
    val outState = when (state) {
      1 -> ConnectionStateChangedEvent.State.DISCONNECTED
      2 -> ConnectionStateChangedEvent.State.CONNECTING
      3 -> ConnectionStateChangedEvent.State.CONNECTED
      4 -> ConnectionStateChangedEvent.State.RECONNECTING
      5 -> ConnectionStateChangedEvent.State.FAILED
      else -> ConnectionStateChangedEvent.State.FAILED
    }
    // Code 11 has no case, so it becomes OTHER along with every unlisted value.
    val outReason = when (reason) {
      0 -> ConnectionStateChangedEvent.Reason.CONNECTING
      1 -> ConnectionStateChangedEvent.Reason.JOIN_SUCCESS
      2 -> ConnectionStateChangedEvent.Reason.INTERRUPTED
      3 -> ConnectionStateChangedEvent.Reason.BANNED_BY_SERVER
      4 -> ConnectionStateChangedEvent.Reason.JOIN_FAILED
      5 -> ConnectionStateChangedEvent.Reason.LEAVE_CHANNEL
      6 -> ConnectionStateChangedEvent.Reason.INVALID_APP_ID
      7 -> ConnectionStateChangedEvent.Reason.INVALID_CHANNEL_NAME
      8 -> ConnectionStateChangedEvent.Reason.INVALID_TOKEN
      9 -> ConnectionStateChangedEvent.Reason.TOKEN_EXPIRED
      10 -> ConnectionStateChangedEvent.Reason.REJECTED_BY_SERVER
      12 -> ConnectionStateChangedEvent.Reason.RENEW_TOKEN
      13 -> ConnectionStateChangedEvent.Reason.LOCAL_IP_CHANGED
      14 -> ConnectionStateChangedEvent.Reason.TIMEOUT
      else -> ConnectionStateChangedEvent.Reason.OTHER
    }
    emitter.onNext(ConnectionStateChangedEvent(outState, outReason))
  }

  override fun onError(err: Int) {
    // Code -1 ends the stream: after onError the emitter drops further events, and the shared
    // upstream is cancelled, which removes the handlers. Other codes pass through as ErrorEvent.
    if (err == -1) {
      emitter.onError(LinkageError("Engine failed to load."))
    } else {
      emitter.onNext(ErrorEvent(err))
    }
  }

  override fun onFacePositionChanged(imageWidth: Int, imageHeight: Int, rawFaces: Array<out AgoraFacePositionInfo>?) {
    // A null face array yields an empty list, and the event is still emitted.
    val faces = (rawFaces ?: arrayOf<AgoraFacePositionInfo>())
    val infos = faces.mapTo(ArrayList(faces.size)) {
      // Average of the face's width and height as fractions of the image, e.g. a 64x96 face in a
      // 640x480 image gives (0.1 + 0.2) / 2 = 0.15. Non-positive image sizes give NaN instead of
      // dividing by zero.
      val average = if (imageWidth > 0 && imageHeight > 0) {
        floatArrayOf(
          it.width / imageWidth.toFloat(),
          it.height / imageHeight.toFloat()
        ).average().toFloat()
      } else Float.NaN
      FaceInfo(it.x, it.y, it.width, it.height, average, it.distance)
    }
    emitter.onNext(FaceDetectionEvent(imageWidth, imageHeight, infos))
  }

  @Deprecated("Deprecated in Agora v2.9.0", ReplaceWith("onRemoteVideoStateChanged"))
  override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
    emitter.onNext(VideoDecodedEvent(uid, width, height, elapsed))
  }

  override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
    channelName = channel
    emitter.onNext(JoinChannelEvent(channel, uid, elapsed))
  }

  override fun onLeaveChannel(stats: RtcStats?) {
    // Emitted before clearing so the event carries the channel just left; a leave without a prior
    // join reports null.
    emitter.onNext(LeaveChannelEvent(channelName))
    channelName = null
  }

  override fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
    channelName = channel
    emitter.onNext(RejoinChannelEvent(channel, uid, elapsed))
  }

  override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
    // Codes 0 to 3 map in order and anything else becomes FAILED; elapsed is not carried into
    // AudioStateEvent.
    val outState = when (state) {
      0 -> AudioStateEvent.State.STOPPED
      1 -> AudioStateEvent.State.STARTING
      2 -> AudioStateEvent.State.DECODING
      3 -> AudioStateEvent.State.FROZEN
      else -> AudioStateEvent.State.FAILED
    }
    // Unlisted reason codes become UNKNOWN.
    val outReason = when (reason) {
      0 -> AudioStateEvent.Reason.INTERNAL
      1 -> AudioStateEvent.Reason.NETWORK_CONGESTION
      2 -> AudioStateEvent.Reason.NETWORK_RECOVERY
      3 -> AudioStateEvent.Reason.LOCAL_MUTED
      4 -> AudioStateEvent.Reason.LOCAL_UNMUTED
      5 -> AudioStateEvent.Reason.REMOTE_MUTED
      6 -> AudioStateEvent.Reason.REMOTE_UNMUTED
      7 -> AudioStateEvent.Reason.REMOTE_OFFLINE
      else -> AudioStateEvent.Reason.UNKNOWN
    }
    emitter.onNext(AudioStateEvent(uid, outState, outReason))
  }

  override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
    // Same state mapping as the audio callback, with unknown codes giving FAILED.
    val outState = when (state) {
      0 -> VideoStateChangedEvent.State.STOPPED
      1 -> VideoStateChangedEvent.State.STARTING
      2 -> VideoStateChangedEvent.State.DECODING
      3 -> VideoStateChangedEvent.State.FROZEN
      else -> VideoStateChangedEvent.State.FAILED
    }
    // Unlisted reason codes fall back to INTERNAL, the same value as code 0, so the two cannot be
    // told apart downstream.
    val outReason = when (reason) {
      0 -> VideoStateChangedEvent.Reason.INTERNAL
      1 -> VideoStateChangedEvent.Reason.NETWORK_CONGESTION
      2 -> VideoStateChangedEvent.Reason.NETWORK_RECOVERY
      3 -> VideoStateChangedEvent.Reason.LOCAL_MUTE
      4 -> VideoStateChangedEvent.Reason.LOCAL_UNMUTE
      5 -> VideoStateChangedEvent.Reason.REMOTE_MUTE
      6 -> VideoStateChangedEvent.Reason.REMOTE_UNMUTE
      7 -> VideoStateChangedEvent.Reason.REMOTE_OFFLINE
      8 -> VideoStateChangedEvent.Reason.AUDIO_FALLBACK
      9 -> VideoStateChangedEvent.Reason.AUDIO_FALLBACK_RECOVERY
      else -> VideoStateChangedEvent.Reason.INTERNAL
    }
    emitter.onNext(VideoStateChangedEvent(uid, outState, outReason, elapsed))
  }

  override fun onRemoteVideoStats(stats: RemoteVideoStats?) {
    stats?.let {
      // Stats for uid 1 become StreamerStatsEvent; every other uid becomes
      // GuestStreamerStatsEvent. Null stats emit nothing.
      if (it.uid == 1) {
        emitter.onNext(StreamerStatsEvent(it))
      } else {
        emitter.onNext(GuestStreamerStatsEvent(it))
      }
    }
  }

  override fun onTokenPrivilegeWillExpire(token: String) {
    emitter.onNext(TokenWillExpireEvent(token))
  }

  override fun onUserJoined(uid: Int, elapsed: Int) {
    emitter.onNext(UserJoinedEvent(uid, elapsed))
  }

  @Deprecated("Deprecated in Agora v3.0.0", ReplaceWith("onRemoteAudioStateChanged"))
  override fun onUserMuteAudio(uid: Int, muted: Boolean) {
    emitter.onNext(UserMuteAudioEvent(uid, muted))
  }

  override fun onUserOffline(uid: Int, reason: Int) {
    // The reason code is passed on raw, unlike in the state-change callbacks.
    emitter.onNext(UserOfflineEvent(uid, reason))
  }
}
