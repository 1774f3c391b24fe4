/*
 * Retrofit endpoint that posts a sticker search request and returns the sticker search response.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST



interface AffinitySearchStickerApi {
	/**
	 * The request object becomes the POST body; call it from a coroutine.
	 */
	@KotlinxSerializationApi
	@POST("/api/affinity/search/sticker")
	suspend fun postAffinitySearchSticker(
		@Body request : StickerSearchPostStickerSearchRequest,
	) : Response<StickerSearchPostStickerSearchResponse>?
}
