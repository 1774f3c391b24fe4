package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2

interface AffinityTopspotPowerInterstitialStatusApi {
	/**
	 * URL paths are case-sensitive, so keep the topspotPowerInterstitial casing exactly.
	 */
	@KotlinxSerializationApi
	@f_2("/api/affinity/topspotPowerInterstitial/status")
	suspend fun getAffinityTopspotPowerInterstitialStatus() : w_2<TopSpotPowerInterstitialTopSpotSpowerInterstitialStatus>?
}
