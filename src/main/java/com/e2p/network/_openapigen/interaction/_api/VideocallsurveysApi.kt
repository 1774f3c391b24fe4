package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import rv.a_2
import rv.f_2
import rv.o_2
import rv.t_2

/**
 * Both calls share one path. Reading takes an optional MaxResults limit, while posting requires a
 * survey request body.
 */
public interface VideocallsurveysApi {
	/**
	 * Get videocallsurveys
	 */
	@f_2("/api/videocallsurveys")
	@KotlinxSerializationApi
	public suspend fun getVideocallsurveys(
		@t_2("MaxResults") maxResults: kotlin.Int? = null,
	): nv.w_2<VideoCallSurveysGetResponse>?

	/**
	 * Post videocallsurveys
	 */
	@o_2("/api/videocallsurveys")
	@KotlinxSerializationApi
	public suspend fun postVideocallsurveys(
		@a_2
		request: VideoCallSurveysPostRequest,
	): nv.w_2<kotlin.Unit>?
}
