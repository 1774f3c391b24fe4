/*
 * Fetches profile self-completion data with one suspend GET; callers check the Response status
 * before reading its body.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface AffinityProfileSelfcompletionApi {
  @GET("/api/affinity/profile/selfcompletion")
  @KotlinxSerializationApi
  suspend fun getAffinityProfileSelfcompletion(): Response<AffinityProfileSelfCompletionResponse>
}
