package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface SearchStickerApi {

    /**
     * Suspending call to /api/search/sticker, taking one StickerSearchPostRequest.
     */
    @KotlinxSerializationApi
    @o_2("/api/search/sticker")
    suspend fun postSearchSticker(
        @a_2 request: StickerSearchPostRequest,
    ): w_2<StickerSearchPostResponse>
}
