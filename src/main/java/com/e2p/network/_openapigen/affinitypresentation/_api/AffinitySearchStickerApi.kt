package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.a_2
import rv.o_2

interface AffinitySearchStickerApi {
	/**
	 * The request is the only argument; it is non-null and has no default.
	 */
	@KotlinxSerializationApi
	@o_2("/api/affinity/search/sticker")
	suspend fun postAffinitySearchSticker(
		@a_2 request : StickerSearchPostStickerSearchRequest,
	) : w_2<StickerSearchPostStickerSearchResponse>?
}
