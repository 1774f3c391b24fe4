package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.interaction._enum.DeleteReason
import com.e2p.network._openapigen.interaction._enum.VideoCallOriginType
import rv.b_2
import rv.f_2
import rv.o_2
import rv.t_2

/**
 * All three calls share one path. Every argument defaults to null, so callers may omit it. The
 * Kotlin name `type` is sent under the key FeatureOrigin, so renaming the parameter leaves the
 * wire key unchanged.
 */
public interface VideocallsApi {
	/**
	 * Delete videocalls
	 */
	@b_2("/api/videocalls")
	@KotlinxSerializationApi
	public suspend fun deleteVideocalls(
		@t_2("UserId") userId: kotlin.String? = null,
		@t_2("VideoCallId") videoCallId: kotlin.String? = null,
		@t_2("Reason") reason: DeleteReason? = null,
	): nv.w_2<kotlin.Unit>?

	/**
	 * Get videocalls
	 */
	@f_2("/api/videocalls")
	@KotlinxSerializationApi
	public suspend fun getVideocalls(
		@t_2("UserId") userId: kotlin.String? = null,
		@t_2("VideoCallId") videoCallId: kotlin.String? = null,
	): nv.w_2<VideoCallsGetResponse>?

	/**
	 * Post videocalls
	 */
	@o_2("/api/videocalls")
	@KotlinxSerializationApi
	public suspend fun postVideocalls(
		@t_2("OtherUserId") otherUserId: kotlin.String? = null,
		@t_2("FeatureOrigin")
		`type`: VideoCallOriginType? = null,
		@t_2("IsTimedVideoCall") isTimedVideoCall: kotlin.Boolean? = null,
	): nv.w_2<VideoCallsPostResponse>?
}
