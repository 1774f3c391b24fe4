package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2

interface AffinityTopspotSummaryConfigApi {
	/**
	 * URL paths are case-sensitive, so keep the topspotSummaryConfig casing exactly.
	 */
	@KotlinxSerializationApi
	@f_2("/api/affinity/topspotSummaryConfig")
	suspend fun getAffinityTopspotSummaryConfig() : w_2<TopSpotSummaryConfigTopSpotSummary>?
}
