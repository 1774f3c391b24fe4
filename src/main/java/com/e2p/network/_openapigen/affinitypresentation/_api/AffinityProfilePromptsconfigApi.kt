package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2

/**
 * Takes no arguments; the endpoint path is a fixed string.
 */
public interface AffinityProfilePromptsconfigApi {
  @f_2(
      "/api/affinity/profile/promptsconfig",
  )
  @KotlinxSerializationApi
  public suspend fun getAffinityProfilePromptsconfig(): w_2<ProfilePromptResponse>
}
