/*
 * Deletes or replaces profile stickers through DELETE and PUT on one path; neither call decodes a
 * response body, so callers can judge the outcome only by the Response status.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import kotlin.Unit
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PUT

interface AffinityProfileStickersApi {
  /**
   * 스티커 삭제
   */
  @DELETE("/api/affinity/profile/stickers")
  @KotlinxSerializationApi
  suspend fun deleteAffinityProfileStickers(): Response<Unit>
  /**
   * 스티커 수정
   */
  @PUT("/api/affinity/profile/stickers")
  @KotlinxSerializationApi
  suspend fun putAffinityProfileStickers(@Body request: ProfileStickersPutRequest): Response<Unit>
}
