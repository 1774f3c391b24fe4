package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.t_2

/**
 * Both query parameters default to null, so callers may pass neither, either, or both.
 */
public interface PhoneVerificationsStatusApi {
	/**
	 * GET /api/phoneVerifications/status
	 */
	@KotlinxSerializationApi
	@f_2("/api/phoneVerifications/status")
	public suspend fun getPhoneVerificationsStatus(
		@t_2("UserIds") userIds: List<String>? = null,
		@t_2("MaxResults") maxResults: Int? = null,
	): w_2<PhoneVerificationsStatusGetResponse>
}
