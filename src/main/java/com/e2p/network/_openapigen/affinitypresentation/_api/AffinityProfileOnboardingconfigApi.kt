/*
 * Declares one parameterless GET that loads the profile onboarding configuration.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET



public interface AffinityProfileOnboardingconfigApi {
  /**
   * Because the path starts with a slash, Retrofit resolves it from the host root and drops any
   * base URL path.
   */
  @GET(
      "/api/affinity/profile/onboardingconfig",
  )
  @KotlinxSerializationApi
  public suspend fun getAffinityProfileOnboardingconfig(): Response<ProfileOnboardingConfigOnboardingConfigGetResponse>
}
