package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import rv.a_2
import rv.f_2
import rv.o_2
import rv.t_2

/**
 * Same shape as the survey calls: an optional MaxResults when reading, and a required body when
 * posting.
 */
public interface VoicemailsApi {
	/**
	 * Get voicemails
	 */
	@f_2("/api/voicemails")
	@KotlinxSerializationApi
	public suspend fun getVoicemails(@t_2("MaxResults") maxResults: kotlin.Int? = null): nv.w_2<VoicemailsCollectionResponseOfVoicemailsGetResponseItem>?

	/**
	 * Post voicemails
	 */
	@o_2("/api/voicemails")
	@KotlinxSerializationApi
	public suspend fun postVoicemails(
		@a_2
		request: VoicemailsPostRequest,
	): nv.w_2<kotlin.Unit>?
}
