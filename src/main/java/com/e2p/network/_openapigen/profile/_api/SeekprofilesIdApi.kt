/*
 * Retrofit interface that reads one seek profile by its path id and updates it with a list of
 * operations over SeekProfilesGetResponse.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

public interface SeekprofilesIdApi {
  /**
   * The id fills the {id} path segment. Here the units are raw Int values under lowercase keys,
   * unlike the enum parameters of the collection GET.
   */
  @KotlinxSerializationApi
  @GET("/api/seekprofiles/{id}")
  public suspend fun getSeekprofilesId(
    @Path("id") id: String,
    @Query(value =
        "distanceUnit") distanceUnit: Int? = null,
    @Query(value = "heightUnit") heightUnit: Int? = null,
  ): Response<SeekProfilesGetResponse>?

  @KotlinxSerializationApi
  @PATCH("/api/seekprofiles/{id}")
  public suspend fun patchSeekprofilesId(@Path("id") id: String,
      @Body operations: List<OperationOfSeekProfilesGetResponse>? = null): Response<Unit>?
}
