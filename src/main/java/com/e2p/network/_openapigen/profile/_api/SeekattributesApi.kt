/*
 * Retrofit interface for the seek attributes endpoint. PUT sends one SeekAttributesPutRequest
 * under Accept-Version 1. GET reads and POST writes a list of items under Accept-Version 2.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.profile._enum.AttributeType
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Each method suspends and returns a Retrofit Response, so callers check its status. The bodyless
 * PUT and POST give Response<Unit>.
 */
public interface SeekattributesApi {
  /**
   * A null query parameter is left out of the URL. A list repeats its key per element, so userId =
   * [a, b] sends UserId=a&UserId=b.
   */
  @KotlinxSerializationApi
  @Headers("Accept-Version: 1")
  @PUT("/api/seekattributes")
  public suspend fun putSeekattributes(@Query(value = "attributeType") attributeType: Int? = null, @Body `request`: SeekAttributesPutRequest): Response<Unit>?

  @KotlinxSerializationApi
  @Headers("Accept-Version: 2")
  @GET("/api/seekattributes")
  public suspend fun getSeekattributes(@Query(value = "UserId") userId: List<String>? = null, @Query(value = "AttributeType") attributeType: List<AttributeType>? = null, @Query(value = "MaxResults") maxResults: Int? = null): Response<SeekAttributesV2CollectionResponseOfSeekAttributesV2GetResponseItem>?

  @KotlinxSerializationApi
  @Headers("Accept-Version: 2")
  @POST("/api/seekattributes")
  public suspend fun postSeekattributes(@Body `request`: List<SeekAttributesV2PostRequestItem>): Response<Unit>?
}
