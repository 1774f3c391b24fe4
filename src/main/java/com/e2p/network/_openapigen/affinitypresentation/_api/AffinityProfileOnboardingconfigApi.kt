package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2

/**
 * Being a suspend function, it can only be called from a coroutine.
 */
public interface AffinityProfileOnboardingconfigApi {
  @f_2(
      "/api/affinity/profile/onboardingconfig",
  )
  @KotlinxSerializationApi
  public suspend fun getAffinityProfileOnboardingconfig(): w_2<ProfileOnboardingConfigOnboardingConfigGetResponse>
}
