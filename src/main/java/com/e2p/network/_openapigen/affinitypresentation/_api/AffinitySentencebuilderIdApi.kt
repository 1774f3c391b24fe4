package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path



interface AffinitySentencebuilderIdApi {
	/**
	 * The path placeholder name must stay in step with the Path argument name.
	 */
	@KotlinxSerializationApi
	@GET("/api/affinity/sentencebuilder/{id}")
	suspend fun getAffinitySentencebuilderId(
		@Path("id") id : Int,
	) : Response<SentenceBuilderSentenceBuilderConfigGetResponse>?
}
