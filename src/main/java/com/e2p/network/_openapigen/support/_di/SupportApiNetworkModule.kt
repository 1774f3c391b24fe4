/*
 * Builds Retrofit implementations of the three support API interfaces from a Retrofit instance
 * passed in by the caller, so base URL, converters and HTTP client all come from that instance's
 * configuration.
 */
package com.e2p.network._openapigen.support._di

import com.e2p.network._openapigen.support._api.LegalconsentsApi
import com.e2p.network._openapigen.support._api.MembercomplaintsApi
import com.e2p.network._openapigen.support._api.SupportDsarrequestsApi
import retrofit2.Retrofit

/**
 * Keeps no state of its own; each factory call asks Retrofit to create a new proxy for the
 * interface.
 */
class SupportApiNetworkModule {
	fun legalconsentsApi(retrofit: Retrofit): LegalconsentsApi = retrofit.create(LegalconsentsApi::class.java)

	fun membercomplaintsApi(retrofit: Retrofit): MembercomplaintsApi = retrofit.create(MembercomplaintsApi::class.java)

	fun supportDsarrequestsApi(retrofit: Retrofit): SupportDsarrequestsApi = retrofit.create(SupportDsarrequestsApi::class.java)

}
