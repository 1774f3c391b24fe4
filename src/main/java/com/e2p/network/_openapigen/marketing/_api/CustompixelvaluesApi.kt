package com.e2p.network._openapigen.marketing._api

import client.ApiResponse
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import http.ActionDispatcher
import http.Get
import http.Post
import http.Query

/**
 * Both calls use the path `/api/custompixelvalues` and differ only by HTTP method. Each is a
 * suspend call whose ApiResponse body type is nullable.
 */
public interface CustompixelvaluesApi {
  /**
   * Fetches custom pixel values from `/api/custompixelvalues`.
   *
   * @param maxResults Sent as the `MaxResults` query parameter; omitted when null.
   */
  @KotlinxSerializationApi
  @Get("/api/custompixelvalues")
  public suspend fun getCustompixelvalues(@Query("MaxResults") maxResults: Int? = null):
      ApiResponse<CustomPixelValuesCollectionResponseOfCustomPixelValuesGetResponse?>

  /**
   * Posts custom pixel values to `/api/custompixelvalues`.
   */
  @KotlinxSerializationApi
  @Post("/api/custompixelvalues")
  public suspend fun postCustompixelvalues(@ActionDispatcher request: CustomPixelValuesPostRequest):
      ApiResponse<Unit?>
}
