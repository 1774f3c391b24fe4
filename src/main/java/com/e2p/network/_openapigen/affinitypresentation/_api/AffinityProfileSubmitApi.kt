/*
 * Submits the profile with a bodyless POST; only the returned Response status shows whether the
 * submission succeeded.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import kotlin.Unit
import retrofit2.Response
import retrofit2.http.POST

interface AffinityProfileSubmitApi {
  @POST("/api/affinity/profile/submit")
  @KotlinxSerializationApi
  suspend fun postAffinityProfileSubmit(): Response<Unit>
}
