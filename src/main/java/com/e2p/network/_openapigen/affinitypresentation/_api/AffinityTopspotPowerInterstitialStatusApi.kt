/*
 * Retrofit endpoint that fetches the TopSpot power interstitial status with a suspend GET that
 * takes no parameters.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET



interface AffinityTopspotPowerInterstitialStatusApi {
	/**
	 * The leading slash resolves against the base URL's host.
	 */
	@KotlinxSerializationApi
	@GET("/api/affinity/topspotPowerInterstitial/status")
	suspend fun getAffinityTopspotPowerInterstitialStatus() : Response<TopSpotPowerInterstitialTopSpotSpowerInterstitialStatus>?
}
