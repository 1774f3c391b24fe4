/*
 * Describes the reply to a video call lookup as a serializable data class. Room details, status,
 * access token and the other user's summary may be null. The duration limits, network-quality
 * settings and the two flags have no defaults, so decoding needs them present.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.interaction._enum.VideoCallRoomType
import com.e2p.network._openapigen.interaction._enum.VideoCallStatus
import kotlinx.serialization.Serializable
import kotlin.time.Instant

@Serializable
data class VideoCallsGetResponse @JvmOverloads constructor(
  val otherUserSummary: OtherUserSummary? = null,
  val roomStatus: VideoCallStatus? = null,
  val roomSid: kotlin.String? = null,
  @Serializable(with = InstantSerializer::class) val roomCreateDate: Instant? = null,
  val accessToken: kotlin.String? = null,
  val maxCallDurationInMinutes: kotlin.Int,
  val countdownWarningDurationInMinutes: kotlin.Int,
  val maxDurationBeforeCallTimeoutInSeconds: kotlin.Int,
  val minValueGoodNetworkQuality: kotlin.Double,
  val movingAvgPeriodInSecondsForNetworkQualityScore: kotlin.Int,
  val showBannerForPoorNetworkQuality: kotlin.Boolean,
  val isTimedVideoCall: kotlin.Boolean,
  val videoCallRoomType: VideoCallRoomType? = null,
)
