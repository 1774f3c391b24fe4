package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import rv.f_2
import rv.t_2

/**
 * Sender, recipient and the timed vibe check flag all default to null, so callers may pass any
 * subset of them.
 */
public interface VideocallseligibilityApi {
	/**
	 * Get videocallseligibility
	 */
	@f_2("/api/videocallseligibility")
	@KotlinxSerializationApi
	public suspend fun getVideocallseligibility(
		@t_2("SenderUserId") senderUserId: kotlin.String? = null,
		@t_2("RecipientUserId") recipientUserId: kotlin.String? = null,
		@t_2("SupportTimedVibeCheck") supportTimedVibeCheck: kotlin.Boolean? = null,
	): nv.w_2<VideoCallsEligibilityGetResponse>?
}
