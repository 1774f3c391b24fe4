package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.a_2
import rv.o_2

interface AffinitySearchTelranexApi {
	/**
	 * The request is required and non-null, unlike the argument-free search fetches.
	 */
	@KotlinxSerializationApi
	@o_2("/api/affinity/search/telranex")
	suspend fun postAffinitySearchTelranex(
		@a_2 request : SearchTelraNexPostTelraNexRequest,
	) : w_2<SearchTelraNexPostTelraNexResponse>?
}
