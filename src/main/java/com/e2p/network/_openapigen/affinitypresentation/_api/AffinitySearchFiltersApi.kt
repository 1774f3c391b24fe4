package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2

//Fetches all the filter options for user search
interface AffinitySearchFiltersApi {
	/**
	 * Takes no arguments, so the options cannot vary with caller input; the result may be null.
	 */
	@KotlinxSerializationApi
	@f_2("/api/affinity/search/filters")
	suspend fun getAffinitySearchFilters() : w_2<SearchFilterOptionsGetSearchFilterOptionsResponse>?
}
