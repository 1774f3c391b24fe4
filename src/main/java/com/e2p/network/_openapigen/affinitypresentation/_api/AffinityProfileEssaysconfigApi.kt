package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2

/**
 * Takes no arguments, so each call requests the same fixed path.
 */
public interface AffinityProfileEssaysconfigApi {
  @f_2(
      "/api/affinity/profile/essaysconfig",
  )
  @KotlinxSerializationApi
  public suspend fun getAffinityProfileEssaysconfig(): w_2<CollectionResponseOfProfileEssay>
}
