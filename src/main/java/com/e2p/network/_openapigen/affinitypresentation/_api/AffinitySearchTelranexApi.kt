/*
 * Retrofit endpoint that posts a TelraNex search request and returns the matching response.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST



interface AffinitySearchTelranexApi {
	/**
	 * The request object becomes the POST body; call it from a coroutine.
	 */
	@KotlinxSerializationApi
	@POST("/api/affinity/search/telranex")
	suspend fun postAffinitySearchTelranex(
		@Body request : SearchTelraNexPostTelraNexRequest,
	) : Response<SearchTelraNexPostTelraNexResponse>?
}
