/*
 * Declares one parameterless GET that loads the profile prompts configuration.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET



public interface AffinityProfilePromptsconfigApi {
  @GET(
      "/api/affinity/profile/promptsconfig",
  )
  /**
   * body() is null when isSuccessful is false, so callers check the status before reading it.
   */
  @KotlinxSerializationApi
  public suspend fun getAffinityProfilePromptsconfig(): Response<ProfilePromptResponse>
}
