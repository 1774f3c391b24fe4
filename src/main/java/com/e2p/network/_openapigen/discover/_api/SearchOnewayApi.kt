package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.discover._enum.DistanceUnit
import com.e2p.network._openapigen.discover._enum.Gender
import com.e2p.network._openapigen.discover._enum.OneWaySearchSortOrder
import com.e2p.network._openapigen.discover._enum.SeekGender
import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.a_2
import rv.f_2
import rv.o_2
import rv.t_2

/**
 * Two calls share one path and one response type. One takes filters as separate arguments; the
 * other sends them as a single OneWaySearchGetRequest body.
 */
interface SearchOnewayApi {

    /**
     * Each argument defaults to null. Ages are Int but heights are Float. GenderSeek takes
     * SeekGender, not Gender, and AnswerIds accepts a list.
     */
    @KotlinxSerializationApi
    @f_2("/api/search/oneway")
    suspend fun getSearchOneway(
        @t_2("OnlineOnly") onlineOnly: Boolean? = null,
        @t_2("PhotoOnly") photoOnly: Boolean? = null,
        @t_2("ChatOnly") chatOnly: Boolean? = null,
        @t_2("CertifiedOnly") certifiedOnly: Boolean? = null,
        @t_2("SelfieVerifiedOnly") selfieVerifiedOnly: Boolean? = null,
        @t_2("Gender") gender: Gender? = null,
        @t_2("GenderSeek") genderSeek: SeekGender? = null,
        @t_2("LAge") lAge: Int? = null,
        @t_2("UAge") uAge: Int? = null,
        @t_2("LHeight") lHeight: Float? = null,
        @t_2("UHeight") uHeight: Float? = null,
        @t_2("CountryCode") countryCode: Int? = null,
        @t_2("StateCode") stateCode: Int? = null,
        @t_2("CityCode") cityCode: Int? = null,
        @t_2("PostalCode") postalCode: String? = null,
        @t_2("Distance") distance: Int? = null,
        @t_2("DistanceUnit") distanceUnit: DistanceUnit? = null,
        @t_2("Latitude") latitude: Double? = null,
        @t_2("Longitude") longitude: Double? = null,
        @t_2("OrderBy") orderBy: OneWaySearchSortOrder? = null,
        @t_2("AnswerIds") answerIds: List<Int>? = null,
        @t_2("Keyword") keyword: String? = null,
        @t_2("ParamsKey") paramsKey: String? = null,
        @t_2("PageIndex") pageIndex: Int? = null,
        @t_2("PageSize") pageSize: Int? = null,
        @t_2("MaxResults") maxResults: Int? = null,
        @t_2("PageOffset") pageOffset: Int? = null,
    ): w_2<OneWaySearchGetResponse>

    /**
     * This form sends the filters in one request object.
     */
    @KotlinxSerializationApi
    @o_2("/api/search/oneway")
    suspend fun postSearchOneway(
        @a_2 request: OneWaySearchGetRequest,
    ): w_2<OneWaySearchGetResponse>
}
