package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import rv.a_2
import rv.o_2

/**
 * The request body is required here, and the result carries only Unit.
 */
public interface VideocallsMarkAsConnectedApi {
	/**
	 * Mark a video call as connected.
	 */
	@o_2("/api/videocalls/markAsConnected")
	@KotlinxSerializationApi
	public suspend fun postVideocallsMarkAsConnected(
		@a_2
		request: VideoCallMarkAsConnectedPostRequest,
	): nv.w_2<kotlin.Unit>?
}
