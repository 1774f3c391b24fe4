package io.wondrous.sns.data.exception.videocalling

import io.wondrous.sns.data.exception.SnsException

/** A refusal of the video call service: sns video call user not receiving calls. */
class SnsVideoCallUserNotReceivingCallsException : SnsException()
