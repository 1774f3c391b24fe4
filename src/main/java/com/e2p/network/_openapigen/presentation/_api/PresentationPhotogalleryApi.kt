/*
 * Declares one suspending Retrofit GET for the photo gallery of PhotoOwnerId, optionally with
 * pending photos, decoded into a collection response.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

public interface PresentationPhotogalleryApi {
  /**
   * With every argument null, the request has no query string at all.
   */
  @GET(value = "/api/presentation/photogallery")
  @KotlinxSerializationApi
  public suspend fun getPresentationPhotogallery(@Query(value = "PhotoOwnerId") photoOwnerId:
      String? = null, @Query(value = "IncludePending") includePending: Boolean? = null,
      @Query(value = "MaxResults") maxResults: Int? = null):
      Response<CollectionResponseOfPhotoGalleryPresentationGetResponseItem>
}
