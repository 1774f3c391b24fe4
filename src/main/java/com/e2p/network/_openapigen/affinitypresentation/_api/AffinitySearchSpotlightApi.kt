package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2
import rv.t_2

interface AffinitySearchSpotlightApi {
	/**
	 * All five query values default to null, so a call with no arguments supplies none of them.
	 */
	@KotlinxSerializationApi
	@f_2("/api/affinity/search/spotlight")
	suspend fun getAffinitySearchSpotlight(
		@t_2("UserId") userId : String? = null,
		@t_2("PageIndex") pageIndex : Int? = null,
		@t_2("PageSize") pageSize : Int? = null,
		@t_2("PageOffset") pageOffset : Int? = null,
		@t_2("MaxResults") maxResults : Int? = null,
	) : w_2<SpotlightSearchGetAffinitySpotlightSearchResponse>?
}
