package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2

/**
 * Takes no arguments, so nothing needs validating before each call.
 */
public interface AffinityProfileQualitycheckApi {
  @f_2(
      "/api/affinity/profile/qualitycheck",
  )
  @KotlinxSerializationApi
  public suspend fun getAffinityProfileQualitycheck(): w_2<ProfileQualityCheckResponse>
}
