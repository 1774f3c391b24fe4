/*
 * Retrofit endpoint that fetches the TopSpot summary configuration with a suspend GET that takes
 * no parameters.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET



interface AffinityTopspotSummaryConfigApi {
	/**
	 * Callers must handle a null return.
	 */
	@KotlinxSerializationApi
	@GET("/api/affinity/topspotSummaryConfig")
	suspend fun getAffinityTopspotSummaryConfig() : Response<TopSpotSummaryConfigTopSpotSummary>?
}
