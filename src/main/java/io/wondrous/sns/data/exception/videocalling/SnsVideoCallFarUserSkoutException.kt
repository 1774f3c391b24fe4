package io.wondrous.sns.data.exception.videocalling

import io.wondrous.sns.data.exception.SnsException

/** A refusal of the video call service: sns video call far user skout. */
class SnsVideoCallFarUserSkoutException : SnsException()
