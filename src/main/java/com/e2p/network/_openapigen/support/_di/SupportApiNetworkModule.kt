package com.e2p.network._openapigen.support._di

import com.e2p.network._openapigen.support._api.LegalconsentsApi
import com.e2p.network._openapigen.support._api.MembercomplaintsApi
import com.e2p.network._openapigen.support._api.SupportDsarrequestsApi
import nv.x_2

/**
 * Holds no state or cache; each method hands its interface class to retrofit.d again on every
 * call.
 */
class SupportApiNetworkModule {
	fun legalconsentsApi(retrofit: x_2): LegalconsentsApi = retrofit.d(LegalconsentsApi::class.java)

	fun membercomplaintsApi(retrofit: x_2): MembercomplaintsApi = retrofit.d(MembercomplaintsApi::class.java)

	fun supportDsarrequestsApi(retrofit: x_2): SupportDsarrequestsApi = retrofit.d(SupportDsarrequestsApi::class.java)

}
