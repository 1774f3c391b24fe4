/*
 * Declares the one-way search endpoint in two forms that share one path and one response type. The
 * GET carries every filter as a query parameter, and the POST sends the filters as a serialized
 * OneWaySearchGetRequest body. Both suspend and return the raw Response, so callers parse results
 * the same way whichever form they use.
 */
package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.discoverv3._enum.DistanceUnit
import com.e2p.network._openapigen.discoverv3._enum.Gender
import com.e2p.network._openapigen.discover._enum.OneWaySearchSortOrder
import com.e2p.network._openapigen.discover._enum.SeekGender
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query



interface SearchOnewayApi {

    /**
     * Null arguments are dropped from the query string. AnswerIds is a list, which Retrofit
     * expands into one AnswerIds parameter per element: for example, [3, 7] becomes
     * AnswerIds=3&AnswerIds=7, and an empty list adds nothing.
     */
    @KotlinxSerializationApi
    @GET("/api/search/oneway")
    suspend fun getSearchOneway(
        @Query("OnlineOnly") onlineOnly: Boolean? = null,
        @Query("PhotoOnly") photoOnly: Boolean? = null,
        @Query("ChatOnly") chatOnly: Boolean? = null,
        @Query("CertifiedOnly") certifiedOnly: Boolean? = null,
        @Query("SelfieVerifiedOnly") selfieVerifiedOnly: Boolean? = null,
        @Query("Gender") gender: Gender? = null,
        @Query("GenderSeek") genderSeek: SeekGender? = null,
        @Query("LAge") lAge: Int? = null,
        @Query("UAge") uAge: Int? = null,
        @Query("LHeight") lHeight: Float? = null,
        @Query("UHeight") uHeight: Float? = null,
        @Query("CountryCode") countryCode: Int? = null,
        @Query("StateCode") stateCode: Int? = null,
        @Query("CityCode") cityCode: Int? = null,
        @Query("PostalCode") postalCode: String? = null,
        @Query("Distance") distance: Int? = null,
        @Query("DistanceUnit") distanceUnit: DistanceUnit? = null,
        @Query("Latitude") latitude: Double? = null,
        @Query("Longitude") longitude: Double? = null,
        @Query("OrderBy") orderBy: OneWaySearchSortOrder? = null,
        @Query("AnswerIds") answerIds: List<Int>? = null,
        @Query("Keyword") keyword: String? = null,
        @Query("ParamsKey") paramsKey: String? = null,
        @Query("PageIndex") pageIndex: Int? = null,
        @Query("PageSize") pageSize: Int? = null,
        @Query("MaxResults") maxResults: Int? = null,
        @Query("PageOffset") pageOffset: Int? = null,
    ): Response<OneWaySearchGetResponse>

    /**
     * This form keeps the GET's path and response type, but every filter travels in the request
     * body rather than the URL. Its encoding therefore depends on the converter registered with
     * the Retrofit instance.
     */
    @KotlinxSerializationApi
    @POST("/api/search/oneway")
    suspend fun postSearchOneway(
        @Body request: OneWaySearchGetRequest,
    ): Response<OneWaySearchGetResponse>
}
