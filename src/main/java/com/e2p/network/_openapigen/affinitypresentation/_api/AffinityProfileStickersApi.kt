package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import kotlin.Unit
import nv.w_2
import rv.a_2
import rv.b_2
import rv.p_2

/**
 * Delete takes no body, so it cannot name single stickers. Both calls share one path.
 */
interface AffinityProfileStickersApi {
  /**
   * 스티커 삭제
   */
  @b_2("/api/affinity/profile/stickers")
  @KotlinxSerializationApi
  suspend fun deleteAffinityProfileStickers(): w_2<Unit>
  /**
   * 스티커 수정
   */
  @p_2("/api/affinity/profile/stickers")
  @KotlinxSerializationApi
  suspend fun putAffinityProfileStickers(@a_2 request: ProfileStickersPutRequest): w_2<Unit>
}
