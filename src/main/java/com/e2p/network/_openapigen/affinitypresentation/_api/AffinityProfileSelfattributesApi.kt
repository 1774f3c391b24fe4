/*
 * Declares Retrofit suspend calls that read and replace profile attributes on one shared path.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import kotlin.Unit
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface AffinityProfileSelfattributesApi {
  /**
   * When attributeIds is null, Retrofit leaves the query out; otherwise each element is sent as
   * its own attributeIds parameter.
   */
  @GET("/api/affinity/profile/selfattributes")
  @KotlinxSerializationApi
  suspend fun getAffinityProfileSelfattributes(@Query("attributeIds") attributeIds: List<Int>? = null): Response<ProfileAttributeCategoryResponse>

  /**
   * The whole list becomes the request body; the response carries no decoded content.
   */
  @PUT("/api/affinity/profile/selfattributes")
  @KotlinxSerializationApi
  suspend fun putAffinityProfileSelfattributes(@Body request: List<ProfileAttributeResponseField>): Response<Unit>
}
