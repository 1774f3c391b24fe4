package com.meetme.broadcast.event

/**
 * @see IRtcEngineEventHandler.onRemoteVideoStateChanged
 */
data class VideoStateChangedEvent(
  /**
   * The ID of the remote user.
   */
  val uid: Int,
  /**
   * The decoder state.
   */
  val state: State,
  /**
   * The reason for the decoder state change.
   */
  val reason: Reason,
  /**
   * The elapsed time reported with the state change.
   */
  val elapsed: Int
) : StreamingEvent {
  /**
   * Engine codes 0–3 map to the first four values. Any other code becomes FAILED.
   */
  enum class State {
    STOPPED,
    STARTING,
    DECODING,
    FROZEN,
    FAILED
  }

  /**
   * Codes 0–9 map in declaration order. Unknown codes become INTERNAL.
   */
  enum class Reason {
    INTERNAL,
    NETWORK_CONGESTION,
    NETWORK_RECOVERY,
    LOCAL_MUTE,
    LOCAL_UNMUTE,
    REMOTE_MUTE,
    REMOTE_UNMUTE,
    REMOTE_OFFLINE,
    AUDIO_FALLBACK,
    AUDIO_FALLBACK_RECOVERY
  }
}
