/*
 * Retrofit interface with one suspending POST that sends a sticker search body.
 */
package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SearchStickerApi {

    /**
     * Wrapping the result in Response exposes the HTTP status, so non-2xx replies return rather
     * than throw.
     */
    @KotlinxSerializationApi
    @POST("/api/search/sticker")
    suspend fun postSearchSticker(
        @Body request: StickerSearchPostRequest,
    ): Response<StickerSearchPostResponse>
}
