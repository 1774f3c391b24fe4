package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.AttributeFeatureType
import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2
import rv.t_2

public interface AffinityProfileSeekAttributesconfigApi {
  @f_2(
      "/api/affinity/profile/seek/attributesconfig",
  )
  /**
   * Both filters default to null, so Kotlin callers may omit either or both of them.
   */
  @KotlinxSerializationApi
  public suspend fun getAffinityProfileSeekAttributesconfig(
    @t_2("Feature")
    type: AttributeFeatureType? = null,
    @t_2("AttributeIds")
    attributeIds: List<Int>? = null,
  ): w_2<SeekProfileAttributesConfigResponse>
}
