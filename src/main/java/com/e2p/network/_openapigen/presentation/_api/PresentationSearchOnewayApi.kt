/*
 * Declares a Retrofit service with two ways to call the same oneway search path, both sending
 * Accept-Version: 2 and yielding a SearchOneWayPresentationV2GetResponse. The GET spreads the
 * filters across query parameters, and the POST sends a single
 * SearchOneWayPresentationV2GetRequest body. The enums come from three packages: Gender and
 * DistanceUnit from discoverv3, HeightUnit from eepresentation, and the rest from this
 * presentation package.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.presentation._enum.AttributeType
import com.e2p.network._openapigen.discoverv3._enum.DistanceUnit
import com.e2p.network._openapigen.discoverv3._enum.Gender
import com.e2p.network._openapigen.eepresentation._enum.HeightUnit
import com.e2p.network._openapigen.presentation._enum.OneWaySearchSortOrder
import com.e2p.network._openapigen.presentation._enum.SeekGender
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

public interface PresentationSearchOnewayApi {
    /**
     * Every argument defaults to null and Retrofit omits nulls, so callers set only the filters
     * they need. AnswerIds and IncludeSelfAttributeType expand to one query pair per element:
     * listOf(3, 7) becomes AnswerIds=3&AnswerIds=7, and an empty list adds nothing.
     */
    @Headers("Accept-Version: 2")
    @GET("/api/presentation/search/oneway")
    @KotlinxSerializationApi
    public suspend fun getPresentationSearchOneway(
        @Query("Gender") gender: Gender? = null,
        @Query("GenderSeek") genderSeek: SeekGender? = null,
        @Query("LAge") lAge: Int? = null,
        @Query("UAge") uAge: Int? = null,
        @Query("LHeight") lHeight: Float? = null,
        @Query("UHeight") uHeight: Float? = null,
        @Query("HeightUnit") heightUnit: HeightUnit? = null,
        @Query("CertifiedOnly") certifiedOnly: Boolean? = null,
        @Query("SelfieVerifiedOnly") selfieVerifiedOnly: Boolean? = null,
        @Query("CountryCode") countryCode: Int? = null,
        @Query("StateCode") stateCode: Int? = null,
        @Query("CityCode") cityCode: Int? = null,
        @Query("PostalCode") postalCode: String? = null,
        @Query("Distance") distance: Int? = null,
        @Query("DistanceUnit") distanceUnit: DistanceUnit? = null,
        @Query("OnlineOnly") onlineOnly: Boolean? = null,
        @Query("PhotoOnly") photoOnly: Boolean? = null,
        @Query("ChatOnly") chatOnly: Boolean? = null,
        @Query("AnswerIds") answerIds: List<Int>? = null,
        @Query("Latitude") latitude: Double? = null,
        @Query("Longitude") longitude: Double? = null,
        @Query("Keyword") keyword: String? = null,
        @Query("OrderBy") orderBy: OneWaySearchSortOrder? = null,
        @Query("SiteCode") siteCode: Int? = null,
        @Query("WithTopSpot") withTopSpot: Boolean? = null,
        @Query("WithGalteRex") withGalteRex: Boolean? = null,
        @Query("IncludeSelfieVerificationStatus") includeSelfieVerificationStatus: Boolean? = null,
        @Query("IncludeInterestCaption") includeInterestCaption: Boolean? = null,
        @Query("IncludeSelfAttributeType") includeSelfAttributeType: List<AttributeType>? = null,
        @Query("ParamsKey") paramsKey: String? = null,
        @Query("PageIndex") pageIndex: Int? = null,
        @Query("PageSize") pageSize: Int? = null,
        @Query("PageOffset") pageOffset: Int? = null,
        @Query("MaxResults") maxResults: Int? = null,
    ): Response<SearchOneWayPresentationV2GetResponse>

    /**
     * Shares the path, header and response type with the GET, but here the options travel in a
     * body encoded by the configured Retrofit converter, and no query parameters are added.
     */
    @Headers("Accept-Version: 2")
    @POST("/api/presentation/search/oneway")
    @KotlinxSerializationApi
    public suspend fun postPresentationSearchOneway(
        @Body request: SearchOneWayPresentationV2GetRequest,
    ): Response<SearchOneWayPresentationV2GetResponse>
}
