package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import kotlin.Unit
import nv.w_2
import rv.a_2
import rv.f_2
import rv.p_2
import rv.t_2

interface AffinityProfileSelfattributesApi {
  /**
   * Both methods share this path, so changing it means editing both. attributeIds defaults to null
   * and may hold several ids.
   */
  @f_2("/api/affinity/profile/selfattributes")
  @KotlinxSerializationApi
  suspend fun getAffinityProfileSelfattributes(@t_2("attributeIds") attributeIds: List<Int>? = null): w_2<ProfileAttributeCategoryResponse>

  /**
   * The body is a bare list of fields rather than a wrapper object.
   */
  @p_2("/api/affinity/profile/selfattributes")
  @KotlinxSerializationApi
  suspend fun putAffinityProfileSelfattributes(@a_2 request: List<ProfileAttributeResponseField>): w_2<Unit>
}
