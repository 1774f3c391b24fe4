package com.e2p.network._openapigen.marketing._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Both calls use the path `/api/custompixelvalues` and differ only by HTTP method. Each is a
 * suspend call whose Response body type is nullable.
 */
public interface CustompixelvaluesApi {
  /**
   * Fetches custom pixel values from `/api/custompixelvalues`.
   *
   * @param maxResults Sent as the `MaxResults` query parameter; omitted when null.
   */
  @KotlinxSerializationApi
  @GET("/api/custompixelvalues")
  public suspend fun getCustompixelvalues(@Query("MaxResults") maxResults: Int? = null):
      Response<CustomPixelValuesCollectionResponseOfCustomPixelValuesGetResponse?>

  /**
   * Posts custom pixel values to `/api/custompixelvalues`.
   */
  @KotlinxSerializationApi
  @POST("/api/custompixelvalues")
  public suspend fun postCustompixelvalues(@Body request: CustomPixelValuesPostRequest):
      Response<Unit?>
}
