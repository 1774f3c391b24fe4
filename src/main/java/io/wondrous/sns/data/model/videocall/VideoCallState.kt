package io.wondrous.sns.data.model.videocall

/** The state of a one-to-one video call. */
enum class VideoCallState {
    NONE,
    DIALING,
    ACCEPTED,
    REJECTED,
    CANCELLED
}
